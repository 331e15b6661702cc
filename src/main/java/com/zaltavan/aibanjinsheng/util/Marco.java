/*
 * Holds the constants the app shares: string keys for stored values and passed extras, page-type
 * names, analytics event codes, environment codes and status codes. Most page addresses are format
 * templates whose %s placeholders are filled in order by the caller. Fields declared static but
 * not final can be reassigned at run time; GET_MORTGAGE_RESULT, EXAM_PATH and SUBMIT_EXAM_PATH
 * have no initializer and stay null until something assigns them. The one method, setRequestURL,
 * only obtains the two HTTP singletons.
 */
package com.zaltavan.aibanjinsheng.util;

import com.zaltavan.aibanjinsheng.http.APIUtil;
import com.zaltavan.aibanjinsheng.http.OAuthUtil;

/**
 * 项目所有变量
 */
public class Marco {


    public static final String APP_CACHE = "app_cache";

    /**
     * 地图获取距离
     */
    public static final String GET_DISTANCE_BY_LOC = "http://mapapi.example/TYmapAPI/service/GetNavi";

    public static final String HTTP_PREFIX = "http";


    /**
     * Key names only: each value is the literal string, so renaming a constant is harmless but
     * changing its string changes the name under which the value is stored and read.
     */
    public static final String ACCESS_TOKEN = "token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String LOGIN_PWD = "login_pwd";
    public static final String USER_NAME = "user_name";
    public static final String USERID = "userid";
    public static final String DEVICE_ID = "device_id";

    /**
     * Keys for the title and address handed to a web page, plus a flag for its right-hand button.
     */
    public static final String WEB_VIEW_TITLE = "web_view_title";
    public static final String WEB_VIEW_URL = "web_view_url";
    public static final String SHOW_BO_RIGHT_BTN = "show_bo_right_btn";

    // 单页面类型
    public static final String SINGLE_PAGE = "single";
    /**
     * Subtypes of SINGLE_PAGE; each is a plain lowercase word that identifies which static page to
     * show.
     */
    public static final String SINGLE_PAGE_ABOUT = "about";
    public static final String SINGLE_PAGE_AGREEMENT = "agreement";
    public static final String SINGLE_PAGE_CONTACT = "contact";
    public static final String SINGLE_PAGE_PROBLEM = "problem";

    // 用于初版本测试
    public static final String LOCAL_TEST_URL = "file:///android_asset/h5/test.html";//测试所用的页面文件
    /**
     * Prefix for most page templates below. As a final String with a constant initializer it is a
     * compile-time constant, so the templates built from it get their full value at compile time.
     */
    public static final String BASE_LOCAL_URL = "file:///android_asset/h5/";//基本页面文件
    public static final String INTERACT_DETAIL_URL = "file:///android_asset/h5/common/interactDetail.html";//资源交接详情

    // 以下 SC 均为 股钩子 埋点
    public static final int SC_CHECK_IN = 0; //首页市场部签到
    /**
     * These codes are identifiers, not indexes. The values have gaps (6 jumps to 10), so code that
     * maps them must not assume a dense range.
     */
    public static final int SC_CUS_ADD = 1; // 添加客户
    public static final int SC_CUS_RETURN = 2; // 带退的数量
    public static final int SC_CUS_XINGZHENG = 10; // 行政复机量
    public static final int SC_CUS_SALE = 4; // 销售排行榜
    public static final int SC_CUS_PRICE = 5; // 活动价格
    public static final int SC_CUS_PHOTO = 6; // 拜访客户-上传图片
    public static final int SC_CUS_HELP = 11; // 进入服务助手
    public static final int SC_CUS_EDIT = 12;
    public static final int SC_CUS_CONTRACT_TEST = 12; // 点击计算器
    public static final int SC_CUS_CONTRACT_TRACK = 13; // 点击跟踪列表

    public static final int SC_CUS_SITE_MANAGE = 14; // 站点管理
    public static final int SC_CUS_SITE_POLICY = 15; // 站点政策
    public static final int SC_CUS_TRAINING_MATERIALS = 16; // 培训资料
    public static final int SC_CUS_ONLINE_EXAMINATION = 17; // 在线考试，考试记录



    //开发环境
    public static final int ENVIRONMENT_DEV = 0;
    //测试环境和演示环境
    public static final int ENVIRONMENT_TEST = 1;
    //生产环境
    public static final int ENVIRONMENT_PROD = 2;
    /**
     * Fourth environment code, after dev (0), test (1) and prod (2); all four are plain ints of
     * the kind setRequestURL takes.
     */
    public static final int ENVIRONMENT_ZHUYOU = 3;


    /**
     * Not final, so it can be replaced at run time; anything that reads it after a change sees the
     * new base.
     */
    public static String API = "http://app-server.example";

    /**
     * Filled with String.format in placeholder order: String.format(RESOURCE_CHART_URL, "2", "15")
     * yields BASE_LOCAL_URL plus "resource/companyChart.html?org_type=2&org_id=15&query_type=1".
     * The query_type is fixed here, while the next templates take it as a third argument.
     */
    public static String RESOURCE_CHART_URL = BASE_LOCAL_URL + "resource/companyChart.html?org_type=%s&org_id=%s&query_type=1";//资源，柱状图
    public static String BUSI_CHILD_CHART_URL = BASE_LOCAL_URL + "business/companyChart.html?org_type=%s&org_id=%s&query_type=%s";//商机，柱状图（所有的二级网点页面公司本级商机）
    public static String BUSI_BRANCH_CHART_URL = BASE_LOCAL_URL + "business/branchChart.html?org_type=%s&org_id=%s&query_type=%s";//商机，柱状图（所有业务员页面）
    public static String V_D_CHART_URL = BASE_LOCAL_URL + "v_and_d/companyChart.html?org_type=%s&org_id=%s";//V/D，柱状图（所有的二级网点页面公司本级V/D）
    public static String V_D_BRANCH_CHART_URL = BASE_LOCAL_URL + "v_and_d/branchChart.html?org_type=%s&org_id=%s";//V/D，柱状图（所有场地员）

    /**
     * Written with the full asset path instead of BASE_LOCAL_URL; it takes three arguments in the
     * order customer_id, salesman_id, branch_id.
     */
    public static String RESOURCE_DETAIL = "file:///android_asset/h5/resource/detail.html?customer_id=%s&salesman_id=%s&branch_id=%s";//资源列表页面进入到资源详情（不能变更的）
    /**
     * Both list templates take salesman_id then branch_id and fix query_type at 1; only the page
     * file differs.
     */
    public static String RESOURCE_LIST_LEADER_URL = "file:///android_asset/h5/resource/list.html?salesman_id=%s&branch_id=%s&query_type=1";
    public static String RESOURCE_LIST_URL = "file:///android_asset/h5/resource/sellerList.html?salesman_id=%s&branch_id=%s&query_type=1";

    public static String BUSI_LIST_URL = BASE_LOCAL_URL + "business/list.html?org_type=%s&org_id=%s&query_type=%s";//商机列表，*（多类型：查询类型，不包括新商机）
    public static String V_D_LIST_URL = BASE_LOCAL_URL + "v_and_d/list.html?org_type=%s&org_id=%s";//V/D列表，*

    public static String RESOURCE_CHANGE_URL = BASE_LOCAL_URL + "resource/change.html?org_type=%s&org_id=%s&query_type=1";//资源（查看分公司，二级网点，销售员变更记录）
    public static String BUSI_CHANGE_URL = BASE_LOCAL_URL + "business/change.html?org_type=%s&org_id=%s&query_type=%s";//商机（查看二级网点业务员变更，有同意和拒绝，*）
    public static String BUSI_RECOMMEND_LIST_URL = BASE_LOCAL_URL + "business/recommendList.html?stage_id=%s";//商机（推荐到二级网点列表）
    /**
     * The fixed query_type of 5 has the same value as FUNNEL_TYPE_V but is written as a literal,
     * so changing that constant does not change this URL.
     */
    public static String V_D_CHANGE_URL = BASE_LOCAL_URL + "v_and_d/change.html?org_type=%s&org_id=%s&query_type=5";//V /D（查看二级网点，销售员变更记录）
    public static String BUSI_NEW_URL = BASE_LOCAL_URL + "business/new.html?org_type=%s&org_id=%s&query_type=%s";//新商机列表
    public static String MACHINE_CHANGE_TO_CUSTOMER = BASE_LOCAL_URL + "resource/choose.html?salesman_id=%s&branch_id=%s";//机器添加销售员
    public static String V_D_NEW_URL = BASE_LOCAL_URL + "v_and_d/new.html?org_type=%s&org_id=%s&query_type=%s";//新V/D列表


    public static String V_D_DETAIL_URL = BASE_LOCAL_URL + "v_and_d/logbook.html?log_id=%s";//V/D客户详情
    public static String V_D_AC_URL = BASE_LOCAL_URL + "v_and_d/deliveryDetail.html?deliver_id=%s";//V/D机器详情

    public static String OPP_DETAIL = BASE_LOCAL_URL + "business/detail.html?bo_id=%s&query_type=%s";//商机详情
    public static String V_D_DETAIL = BASE_LOCAL_URL + "v_and_d/detail.html?bo_id=%s&query_type=%s";//V/D详情
    public static String ADD_TASK_BY_CUS_URL = BASE_LOCAL_URL + "business/chooseCus.html?org_type=%s&org_id=%s&query_type=%s";//添加任务
    /**
     * Takes a single argument, org_type; plan=1 is fixed in the string.
     */
    public static String ADD_TASK_BY_BO_URL = BASE_LOCAL_URL + "business/chooseBO.html?org_type=%s&plan=1";//添加任务
    /**
     * Three arguments in order: plan_id, my_id, other_id.
     */
    public static String SCHEDULE_DETAIL = BASE_LOCAL_URL + "common/scheduleDetail.html?plan_id=%s&my_id=%s&other_id=%s";//重点工作计划
    public static String LOG_DETAIL = BASE_LOCAL_URL + "business/logbook.html?log_id=%s";//日志的详情

    public static String RESOURCE_CHANGE = BASE_LOCAL_URL + "resource/stirDetail.html?visit_id=%s";//资源变更细节Cus_Resource

    /**
     * Not built on BASE_LOCAL_URL: a relative path whose only placeholder takes the token.
     */
    public static String SALES_MANUAL = "/web/chooseMach.html?token=%s";

    public static String SHORTCUT_CUS_VISIT = BASE_LOCAL_URL + "common/customerVisit.html?org_type=%s&org_id=%s";//拜访图表
    public static String INDEX_WORK_STAGE = BASE_LOCAL_URL + "common/indexWorkStage.html?org_type=%s&org_id=%s&stage_id=%s";//重点工作


    /**
     * 仅初始化网络请求单例，环境参数未被使用
     */
    public static void setRequestURL(int environment) {
        APIUtil.getInstance();
        OAuthUtil.getInstance();
    }


    public static final String IS_ADD_CUS = "key_is_add_cus";

    /**
     * The constant's name and its key string differ, so searches by the stored key must use the
     * literal "key_is_add_log".
     */
    public static final String ADD_CUS_TYPE = "key_is_add_log";

    public static final String CUS_ID = "cus_id";


    public static final String SYSTEM = "system";

    public static final String UPLOG_OPTION_CONTACT = "uplog_option_contact";


    //五证信息需要的key
    public static final int CUS_CONSTANT = 1; //客户基本信息
    public static final int CUS_ADDRESS = 2; //联系方式
    public static final int CUS_MACHINE = 3; //客户第一个子业务
    public static final int CUS_PROJECT = 4; //客户第二个子业务
    public static final int CUS_LOG_CONSTANT = 5; //日志基本信息
    public static final int CUS_LOG_NEIXIAN = 6; //内线
    public static final int CUS_LOG_MACHINE= 7; //日志第一个子业务
    public static final int CUS_LOG_PROJECT = 8; //日志第二个子业务
    public static final int CONTRACT_O_TO_N = 9; // 合同客户跳转商机客户

    //客户详情的key
    public static final String KEY_BUSINESS_ITEM_POSITION = "key_business_item_position";
    public static final String KEY_CUS_TYPE = "key_cus_type";
    public static final String KEY_CUS_ID = "key_cus_id";
    public static final String KEY_CUS_CONTACT = "key_cus_contact";
    public static final String KEY_CONTRACT_MACHINE = "key_contract_machine";
    public static final String KEY_CONTRACT_O_T_N = "key_contract_otn";
    public static final String KEY_CUS_ALL_CONTACT = "key_all_contact";


    public static final String KEY_CUS_ADDRESS = "key_cus_address";
    public static final String KEY_CUS_MACHINE = "key_cus_machine";
    public static final String KEY_CUS_PROJECT = "key_cus_project";
    public static final String KEY_CUS_LIST = "key_cus_list";
    public static final String KEY_FUNNEL_TYPE = "key_funnel_type";
    public static final String KEY_OPTION_ITEM = "key_option_item";
    public static final String KEY_OPTION_ITEM_NAME = "key_option_item_name";
    public static final String KEY_OPTION_ITEM_TYPE = "key_option_item_type";
    public static final String KEY_OPTION_ITEM_INDEX = "key_option_item_index";
    public static final String KEY_OPTION_ITEM_MAX = "key_option_item_max";
    public static final String KEY_OPTION_ITEM_PAGE_TAG = "key_option_item_page_tag";
    public static final String KEY_OPTION_ITEM_TWIN = "key_option_item_twin";
    public static final String KEY_OPTION_ITEM_HAS_CHILD = "key_option_item_has_child";
    public static final String KEY_OPTION_ITEM_INDEX_LIST = "key_option_item_index_list";
    public static final String KEY_OPTION_ITEM_MULTIPLE = "key_option_item_multiple";

    //客户详情类型
    public static final int FUNNEL_TYPE_RESOURCES = 1;
    public static final int FUNNEL_TYPE_CLUE = 2;
    public static final int FUNNEL_TYPE_OPPORTUNITY = 3;
    public static final int FUNNEL_TYPE_COMPETE = 4;
    public static final int FUNNEL_TYPE_V = 5;
    public static final int FUNNEL_TYPE_D = 6;
    public static final int FUNNEL_TYPE_STOP = 7;
    public static final int FUNNEL_FOR_PLAN_ADD_CUS = 9; //计划添加客户

    /**
     * Several of these words are also directory names in the page templates above, e.g. "resource"
     * and "v_and_d".
     */
    public static final String TYPE_CHART = "chart";
    public static final String TYPE_RESOURCE = "resource";
    public static final String TYPE_LOGBOOK = "logbook";
    public static final String TYPE_V_AND_D = "v_and_d";
    public static final String TYPE_OVER = "over";
    public static final String TYPE_AC_MACHINE = "ac_machine";
    public static final String TYPE_CUS_VISIT = "customerVisit";
    /**
     * Each TYPE_ query constant equals the fragment a template produces when its query_type is
     * formatted with that code; for example, formatting BUSI_LIST_URL with query_type 2 yields a
     * string that contains TYPE_CLUE, "query_type=2".
     */
    public static final String TYPE_CLUE = "query_type=" + FUNNEL_TYPE_CLUE;
    public static final String TYPE_OPPORTUNITY = "query_type=" + FUNNEL_TYPE_OPPORTUNITY;
    public static final String TYPE_COMPETE = "query_type=" + FUNNEL_TYPE_COMPETE;
    public static final String TYPE_V = "query_type=" + FUNNEL_TYPE_V;
    public static final String TYPE_D = "query_type=" + FUNNEL_TYPE_D;
    public static final String TYPE_PLAN_ADD_CUS = "query_type=" + FUNNEL_FOR_PLAN_ADD_CUS;

    public static final String QUER_PAPER_BY_USERID =  "http://192.168.19.63:9999/exam/app/querPaperByUserId?userId=&pageNum=&pageSize=";

    public static String GET_MORTGAGE_RESULT;

    public static String EXAM_PATH;//在线考试地址
    public static String SUBMIT_EXAM_PATH;//考试提交卷

    public static final int HTTP_TIMEOUT = 30;

    //总的字数
    public static final int MAX_TEXT_COUNT = 300;

    public static final String O_VISIT_TYPE = "O_VISIT_TYPE";//跟进类型
    /**
     * Delivery states are strings, so they must be compared with equals(), not ==.
     */
    public static final String DELIVERY_NO_AC = "1";//未确认
    public static final String DELIVERY_AC = "2";//已确认

    /**
     * Log plan states "1" to "4", also strings.
     */
    public static final String LOG_8_STATUS_NO_PLAN = "1";//没有计划
    public static final String LOG_8_STATUS_PLAN_NO_DO = "2";//有计划没做
    public static final String LOG_8_STATUS_DONE = "3";//有计划完成
    public static final String LOG_8_STATUS_NEW_PLAN = "4";

    //任务工作计划
    public static final String NEW_CUSTOMER_LINKMAN_JOB_ID = "1226";
    public static final String NEW_CUSTOMER_BUSINESS_ID = "36";//内线
}
