/*
 * Holds the dictionary data kept in the local database as an in-memory map from dictionary id
 * string to its entry, loaded once when the singleton is created. initBasicMap reads the stored
 * JSON record, parses it with Gson into GetDictionaryModel and indexes each entry by its id.
 * getBasicDataById then serves lookups, handing back an entry with an empty item list for unknown
 * ids so callers can iterate without null checks. clear drops the singleton so the next
 * getInstance rereads the database.
 */
package com.zaltavan.aibanjinsheng.ui.util;

import com.google.gson.Gson;
import com.zaltavan.aibanjinsheng.db.BasicData;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.model.response.GetDictionaryModel;
import com.zaltavan.aibanjinsheng.util.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  字典数据
 */
public class BasicDataUtil {

    public static final String DIC_FWLX = "11";  //服务类型
    public static final String DIC_YYGL = "12";
    public static final String DIC_QGLX = "13";
    public static final String DIC_XSFS = "14";
    public static final String DIC_CJYY = "15";
    public static final String DIC_TBLX = "16";
    public static final String DIC_JCCL = "17";
    public static final String DIC_KHZJZK = "18";
    public static final String DIC_KHZSZT = "19";
    public static final String DIC_KHDJYY = "20";
    public static final String DIC_KHJDYY = "21";
    public static final String DIC_LXRDJYY = "22";
    public static final String DIC_LXRJDYY = "23";
    public static final String DIC_JCLXRYY = "24";
    public static final String DIC_SJPLX = "25";
    public static final String DIC_XZ = "26"; //行政
    public static final String DIC_JTFS = "29";
    public static final String DIC_SJJHJY = "28";
    public static final String DIC_HTBH_PERFIX = "30";  //合同
    public static final String DIC_HTBH_SUFFIX = "31";
    public static final String DIC_SITE_MOLD = "34";
    public static final String DIC_KHFL = "40";
    public static final String DIC_KHGX = "41";
    public static final String DIC_SITE_TYPE = "39";  //媒体类型
    public static final String DIC_KHLX = "2";  //媒体客户类型
    public static final String DIC_KHXZ = "1";  //媒体客户性质
    public static final String DIC_KHHY = "3";  //媒体客户行业
    public static final String DIC_ZW = "4";
    public static final String DIC_CGJS = "5";
    public static final String DIC_XGTD = "6";  //相关态度
    public static final String DIC_GXJD = "7";
    /**
     * Shares the value "3" with DIC_KHHY, so both constants look up the same entry.
     */
    public static final String DIC_GCLX = "3";  //工程类型
    public static final String DIC_DZLX = "8";
    public static final String DIC_BOSS = "100";  //老板类型
    public static final String DIC_GCJD = "10";
    public static final String DIC_ENDTYPE = "43";
    public static final String DIC_SALE_STAGE = "101"; //销售阶段
    public static final String DIC_BRAND = "1001"; //品牌
    public static final String DIC_CATEGORY = "1002"; //品类
    public static final String DIC_GONG_CHENG = "1006";  //工程阶段
    public static final String DIC_TON = "1003";
    public static final String DIC_MODEL = "1004";
    public static final String DIC_YEAR = "1005";

    public static final String DIC_FGSLB = "1639"; //公司类型

    /**
     * Keys are dic_id turned into a string, so lookups use the string form: id 11 is found with
     * "11", as in DIC_FWLX.
     */
    public Map<String, GetDictionaryModel.DicListBean> basicDataMap = new HashMap<>();
    private static BasicDataUtil basicDataUtil;

    //获得单例
    public static BasicDataUtil getInstance() {
        if (basicDataUtil == null) {
            basicDataUtil = new BasicDataUtil();
        }
        return basicDataUtil;
    }

    public BasicDataUtil() {
        initBasicMap();
    }

    /**
     * The map stays empty when there is no stored record, its data is null, or its list is null;
     * an entry with an id already seen replaces the earlier one, because put overwrites.
     */
    private void initBasicMap() {
        BasicData basicData = DBFactory.getInstance().getBasicDataByName(DBFactory.TYPE_DIC);
        if (basicData != null) {
            String data = basicData.getIData();
            MyLog.e("data::::" + data);
            if(data != null){
                GetDictionaryModel getDictionaryModel = new Gson().fromJson(data, GetDictionaryModel.class);
                List<GetDictionaryModel.DicListBean> dicListBeans = getDictionaryModel.getDic_list();
                    if (dicListBeans != null) {
                        for (GetDictionaryModel.DicListBean dicListBean : dicListBeans) {
                            // Adding "" converts the id to its string form to match the map's key
                            // type.
                            basicDataMap.put(dicListBean.getDic_id()+"", dicListBean);
                        }
                    }
            }

        }
    }

    /**
     * Returns the cached entry, or a fresh entry whose item list is empty rather than null when
     * the id is absent, e.g. before any dictionary has been saved.
     */
    public GetDictionaryModel.DicListBean getBasicDataById(String dic_id) {
        if (basicDataMap == null){
            initBasicMap();
        }
        GetDictionaryModel.DicListBean dictionaryModel;
        if (null != basicDataMap.get(dic_id)) {
            dictionaryModel = basicDataMap.get(dic_id);
        } else {
            dictionaryModel = new GetDictionaryModel.DicListBean();
            dictionaryModel.setItem_list(new ArrayList<>());
        }
        return dictionaryModel;
    }

    /**
     * Only clears the static reference; existing holders keep the old map, while the next
     * getInstance builds a new instance and reloads.
     */
    public static void clear() {
        if (basicDataUtil != null) {
            basicDataUtil = null;
        }
    }

}
