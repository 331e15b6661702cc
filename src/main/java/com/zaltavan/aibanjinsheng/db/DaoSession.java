/*
 * Holds one DAO per entity type over a single database, built from per-DAO configs. Each config
 * from the passed map is cloned and given its own identity scope of the requested type, so this
 * session's entity cache is kept apart from other sessions built from the same map. The DAOs are
 * then created on those clones and registered by entity class.
 */
package com.zaltavan.aibanjinsheng.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig basicDataDaoConfig;
    private final DaoConfig scheduleLocationDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig uploadFileModelDaoConfig;
    private final DaoConfig uploadQueueModelDaoConfig;
    private final DaoConfig userMenuModelDaoConfig;

    private final BasicDataDao basicDataDao;
    private final ScheduleLocationDao scheduleLocationDao;
    private final SearchHistoryDao searchHistoryDao;
    private final UploadFileModelDao uploadFileModelDao;
    private final UploadQueueModelDao uploadQueueModelDao;
    private final UserMenuModelDao userMenuModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map needs an entry for each of the six DAO classes; a missing one makes get return
        // null and clone throw. Cloning keeps initIdentityScope from changing the shared config.
        basicDataDaoConfig = daoConfigMap.get(BasicDataDao.class).clone();
        basicDataDaoConfig.initIdentityScope(type);

        scheduleLocationDaoConfig = daoConfigMap.get(ScheduleLocationDao.class).clone();
        scheduleLocationDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        uploadFileModelDaoConfig = daoConfigMap.get(UploadFileModelDao.class).clone();
        uploadFileModelDaoConfig.initIdentityScope(type);

        uploadQueueModelDaoConfig = daoConfigMap.get(UploadQueueModelDao.class).clone();
        uploadQueueModelDaoConfig.initIdentityScope(type);

        userMenuModelDaoConfig = daoConfigMap.get(UserMenuModelDao.class).clone();
        userMenuModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, and each one receives this session.
        basicDataDao = new BasicDataDao(basicDataDaoConfig, this);
        scheduleLocationDao = new ScheduleLocationDao(scheduleLocationDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        uploadFileModelDao = new UploadFileModelDao(uploadFileModelDaoConfig, this);
        uploadQueueModelDao = new UploadQueueModelDao(uploadQueueModelDaoConfig, this);
        userMenuModelDao = new UserMenuModelDao(userMenuModelDaoConfig, this);

        // Registering by entity class lets the generic AbstractDaoSession calls find the right DAO
        // for an entity object.
        registerDao(BasicData.class, basicDataDao);
        registerDao(ScheduleLocation.class, scheduleLocationDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(UploadFileModel.class, uploadFileModelDao);
        registerDao(UploadQueueModel.class, uploadQueueModelDao);
        registerDao(UserMenuModel.class, userMenuModelDao);
    }
    
    public void clear() {
        // Clears only the cached entities, so later loads read the rows again; table contents are
        // not touched.
        basicDataDaoConfig.clearIdentityScope();
        scheduleLocationDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        uploadFileModelDaoConfig.clearIdentityScope();
        uploadQueueModelDaoConfig.clearIdentityScope();
        userMenuModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance created in the constructor.
     */
    public BasicDataDao getBasicDataDao() {
        return basicDataDao;
    }

    public ScheduleLocationDao getScheduleLocationDao() {
        return scheduleLocationDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public UploadFileModelDao getUploadFileModelDao() {
        return uploadFileModelDao;
    }

    public UploadQueueModelDao getUploadQueueModelDao() {
        return uploadQueueModelDao;
    }

    public UserMenuModelDao getUserMenuModelDao() {
        return userMenuModelDao;
    }

}
