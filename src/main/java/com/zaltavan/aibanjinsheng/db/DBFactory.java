/*
 * Wraps the greenDAO session in one lazily created object for local storage: basic data, the
 * upload queue and its files, plan check-in locations, search history and user menus. Its
 * constructor fetches each DAO from GreenDaoHelper's session once, so the database must be set up
 * before the first getInstance call. Methods are thin queries or saves over those DAOs. The
 * ConstUtil status constants decide which upload-queue rows count as pending.
 */
package com.zaltavan.aibanjinsheng.db;

import android.text.TextUtils;

import com.zaltavan.aibanjinsheng.util.ConstUtil;
import com.zaltavan.aibanjinsheng.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBFactory {

    private static DBFactory dbFactory;
    public static String TYPE_VERSION = "getVersion";
    public static String TYPE_DIC = "getDictionary";
    public static String TYPE_GET_USER_INFO = "getUserInfo";
    public static String TYPE_GET_LOGIN_IM = "loginIM";

    private BasicDataDao basicDataDao;

    private UploadFileModelDao uploadFileModelDao;
    private UploadQueueModelDao uploadQueueModelDao;
    private ScheduleLocationDao scheduleLocationDao;
    private SearchHistoryDao searchHistoryDao;
    private UserMenuModelDao userMenuModelDao;

    /**
     * Created on the first call; later calls return the same object and the same DAO instances.
     */
    public static DBFactory getInstance() {
        if (dbFactory == null) {
            dbFactory = new DBFactory();
        }
        return dbFactory;
    }

    public DBFactory() {
        basicDataDao = GreenDaoHelper.getDaoSession().getBasicDataDao();

        uploadFileModelDao = GreenDaoHelper.getDaoSession().getUploadFileModelDao();
        uploadQueueModelDao = GreenDaoHelper.getDaoSession().getUploadQueueModelDao();
        scheduleLocationDao = GreenDaoHelper.getDaoSession().getScheduleLocationDao();
        searchHistoryDao = GreenDaoHelper.getDaoSession().getSearchHistoryDao();
        userMenuModelDao = GreenDaoHelper.getDaoSession().getUserMenuModelDao();

    }

    public void saveBasicData(BasicData basicData) {
        basicDataDao.save(basicData);
    }

    public void updateBasicData(BasicData basicData) {
        basicDataDao.update(basicData);
    }

    public List<BasicData> getAllBasicDatas() {
        return basicDataDao.loadAll();
    }

    public BasicData getBasicDataByVersion(String version) {
        // unique() returns null when no row matches and throws when more than one does, so
        // versions are expected to be distinct.
        return basicDataDao.queryBuilder().where(BasicDataDao.Properties.IVersion.eq(version)).unique();
    }

    public BasicData getBasicDataByName(String name) {
        return basicDataDao.queryBuilder().where(BasicDataDao.Properties.IName.eq(name)).unique();
    }

    public void deleteBasicData(String name) {
        BasicData basicData = getBasicDataByName(name);
        // No row with that name means nothing is deleted.
        if (basicData != null) {
            basicDataDao.delete(basicData);
            basicDataDao.delete(basicData);
        }
    }

    public void clearAllData() {
        // Wipes basic data and both upload tables only; schedule locations, search history and
        // user menus are kept.
        basicDataDao.deleteAll();

        uploadFileModelDao.deleteAll();
        uploadQueueModelDao.deleteAll();
    }

    /**
     * 未上传的消息
     */
    public List<UploadQueueModel> getNoUploadQueueList() {
        // Narrower than getAllNeedUploadQueueList: it matches only status UPLOAD_WAITTING, not
        // every status other than success.
        return uploadQueueModelDao.queryBuilder().where(UploadQueueModelDao.Properties.Status.eq(ConstUtil.UPLOAD_WAITTING)).list();
    }

    /**
     * 所有未上传完成的消息
     */
    public List<UploadQueueModel> getAllNeedUploadQueueList() {
        return uploadQueueModelDao.queryBuilder().where(UploadQueueModelDao.Properties.Status.notEq(ConstUtil.UPLOAD_SUCCESS)).list();
    }

    public long getAllNeedUploadQueueCount() {
        // Same filter as getAllNeedUploadQueueList, but counted in SQL without loading rows;
        // showUploadNotify relies on it.
        return uploadQueueModelDao.queryBuilder().where(UploadQueueModelDao.Properties.Status.notEq(ConstUtil.UPLOAD_SUCCESS)).count();
    }

    /**
     * 所有上传队列中的消息
     */
    public List<UploadQueueModel> getAllUploadQueueList() {
        return uploadQueueModelDao.loadAll();
    }

    public UploadQueueModel getUploadQueueByID(Long _id) {
        return uploadQueueModelDao.queryBuilder().where(UploadQueueModelDao.Properties.Id.eq(_id)).unique();
    }

    //存入消息
    public void saveUploadQueue(UploadQueueModel queueModel) {
        // save inserts when the model has no key and updates the existing row otherwise.
        uploadQueueModelDao.save(queueModel);
    }

    public void saveUploadFile(UploadFileModel fileModel) {
        uploadFileModelDao.save(fileModel);
    }

    /**
     * 保存用户菜单数据
     */
    public void saveUserMenu(UserMenuModel model) {
        userMenuModelDao.save(model);
    }

    /**
     * 保存计划模块中签到签退的位置信息
     */
    public void saveScheduleLocation(ScheduleLocationData data) {
        // Keeps at most one row per plan: the existing row is reused, or a new one is created;
        // unique() throws if the plan already has duplicates.
        ScheduleLocation info = scheduleLocationDao.queryBuilder().where(ScheduleLocationDao.Properties.PlanID.eq(data.getID())).unique();
        if (info == null) {
            info = new ScheduleLocation();
        }
        info.setPlanID(data.getID());
        // Type 1 fills the start fields with the current time, type 2 the end fields, and type 3
        // only the leave time. Any other type saves the row with just PlanID. For example, calls
        // with type 1 and then type 2 for one plan leave a single row holding both start and end.
        switch (data.getType()) {
            case 1:
                info.setStartAddress(data.getAddress());
                info.setStartLat(data.getLat());
                info.setStartLon(data.getLon());
                info.setStartTime(DateUtils.formatToString(new Date()));
                break;
            case 2:
                info.setEndAddress(data.getAddress());
                info.setEndLat(data.getLat());
                info.setEndLon(data.getLon());
                info.setEndTime(DateUtils.formatToString(new Date()));
                break;
            case 3:
                info.setLeaveTime(DateUtils.formatToString(new Date()));
                break;
        }
        scheduleLocationDao.save(info);
    }

    /**
     * 根据计划ID获取上次签到、拜访、签退的签到时间和位置信息
     */
    public ScheduleLocation getLocationByPlanID(String PlanID) {
        ScheduleLocation info = scheduleLocationDao.queryBuilder().where(ScheduleLocationDao.Properties.PlanID.eq(PlanID)).unique();
        // Returns an unsaved empty ScheduleLocation instead of null, so callers get null fields
        // rather than a null object.
        if (info == null) {
            info = new ScheduleLocation();
        }
        return info;
    }

    /**
     * 根据类型获取本地历史记录（最多5条）
     *
     * @param type   类型
     * @param userID 用户ID
     */
    public List<String> getHistoryList(String type, String userID) {
        // Sorted by Id descending so that the highest-id entries come first.
        List<SearchHistory> list = searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.Type.eq(type), SearchHistoryDao.Properties.UserID.eq(userID))
                .orderDesc(SearchHistoryDao.Properties.Id)
                .list();
        if (list == null) {
            list = new ArrayList<>();
        }

        List<String> historyList = new ArrayList<>();
        int size = list.size();
        // Caps the result at 5: with 8 matches, only the first 5 of the sorted list are returned.
        if (size > 5) {
            size = 5;
        }
        for (int i = 0; i < size; i++) {
            SearchHistory history = list.get(i);
            historyList.add(history.getContent());
        }
        return historyList;
    }

    /**
     * 保存历史记录
     */
    public void saveSearchHistory(SearchHistory history) {
        // Null or empty content is ignored, because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(history.getContent())) {
            //删除已存在的相同记录
            List<SearchHistory> list = searchHistoryDao.queryBuilder()
                    .where(SearchHistoryDao.Properties.Type.eq(history.getType()),
                            SearchHistoryDao.Properties.UserID.eq(history.getUserID()),
                            SearchHistoryDao.Properties.Content.eq(history.getContent()))
                    .list();

            // Removing earlier rows with the same type, user and content means a repeated term is
            // stored once, as the row just saved.
            for (SearchHistory searchHistory : list) {
                searchHistoryDao.delete(searchHistory);
            }
            searchHistoryDao.save(history);
        }
    }

    /**
     * 清空历史记录
     */
    public void clearSearchHistory(String type, String userID) {
        // Deletes only the entries for this type and user; other types and users keep their
        // history.
        List<SearchHistory> list = searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.Type.eq(type), SearchHistoryDao.Properties.UserID.eq(userID))
                .list();
        if (list == null) {
            list = new ArrayList<>();
        }

        for (SearchHistory history : list) {
            searchHistoryDao.delete(history);
        }
    }

}
