/*
 * Holds the shared codes the app compares against: login and verification types, statuses, sort
 * modes, page sizes, message kinds and map settings. Nothing here computes; callers match these
 * numbers against values they hold. The numbers within a group are what count, not the names.
 * Different groups reuse the same numbers, and some constants inside one group share a value, so a
 * value alone does not tell which constant was meant.
 */
package com.zaltavan.aibanjinsheng.util;

public class ConstUtil {

    /**
     * Unlike the rest, PLATFORM_ANDROID and VERSION are not final, so any code can reassign them
     * at runtime and every later reader sees the new value.
     */
    public static String PLATFORM_ANDROID = "1";///平台android
    public static String VERSION = "1.0";
    /**
     * Final int fields set from constants are inlined into the classes that use them, so after
     * changing one, every user must be recompiled. APPVERSION and APP_CUR_VERSION are both 2.
     */
    public static final int APPVERSION = 2;
    public static final int APP_CUR_VERSION=2;
    /**
     * MY_REQUESTTYPE has the same value as HTTPS, 101, so a check against either one also matches
     * the other.
     */
    public static final int MY_REQUESTTYPE=101;//服务请求类型
    public static final int HTTP=100;
    public static final int HTTPS=101;
    public static final int MEMBER_GIFT_ITEM=8;//积分商城

    public static final int MEMBER_SWEEP_CODE=10;//会员扫码
    /**
     * The sign-in states are 0 to 2, and CANCEL_CHECK and CHECK_EXPIRE below continue at 3 and 4,
     * so the five values stay distinct.
     */
    public static final int NO_CHECK = 0;///签到0:未签到
    public static final int HAS_CHECKED = 1;///签到0:未签到,1:已签到
    public static final int UN_CHECKED = 2;///签到0:未签到,2:过期未签到

    public static final int HAS_HETONG = 1;///证书0:未签约,1:已签约

    public static final int WORK_HOUR = 1;///工时
    public static final int OIL = 2;///油耗

    public static final int IS_TIMES = 1;///是月租则传单位的key
    public static final int NOT_TIMES = 0;///不是月租

    public static final int YES_SHAI = 1;///是否可选晒机
    public static final int NO_SHAI = 0;

    public static final int BIND_PHONE = 1;//用户绑定手机号

    public static final int USERTYPE_KC = 1;///用户类型
    public static final int USERTYPE_DB = 2;///备机
    public static final int USERTYPE_CUSTOMER = 3;///客户
    public static final int USERTYPE_COMMON = 4;///普通客户

    public static final int LOGIN_STATUS_NOMAL = 0;//正常登陆
    public static final int LOGIN_STATUS_RELOGIN  = 1;//后台登陆信息更新后登出

    /**
     * 用户登录类型
     */
    public static final int CUSTOM_LOGIN = 1;//个人登录
    /**
     * Login kinds pair up by value: CUSTOM_LOGIN and QQ_LOGIN are both 1, and WEICHAT_LOGIN and
     * STORE_LOGIN are both 2. A switch can therefore list only one constant from each pair.
     */
    public static final int WEICHAT_LOGIN= 2;//微信登录
    public static final int QQ_LOGIN = 1;//QQ登录
    public static final int STORE_LOGIN = 2;//门店登录
    /**
     * 验证码类型
     */
    public static final int GETTYPE_REGISTER = 1;
    /**
     * REGISTER, FIRST, CUSTOM_LOGIN and THIRD_LOGIN all equal 1, FORGET and CHANGE both equal 2,
     * and NEWTEL and ACCREDIT both equal 3. Code that receives one of these values cannot tell the
     * members of a set apart.
     */
    public static final int GETTYPE_FORGET = 2;
    public static final int GETTYPE_CHANGE = 2;
    public static final int GETTYPE_FIRST = 1;
    public static final int GETTYPE_NEWTEL = 3;
    public static final int GETTYPE_CUSTOM_LOGIN = 1;
    public static final int GETTYPE_THIRD_LOGIN = 1;
    public static final int GETTYPE_ACCREDIT = 3;//第三方验证码
    /**
     * 绑定类型
     */
    public static final int BINGTYPE_BANGDING = 1;
    /**
     * Binding types run 1 to 4. BINGTYPE_NEWTEL is 4 while GETTYPE_NEWTEL is 3, so the two
     * new-phone codes cannot be swapped.
     */
    public static final int BINGTYPE_RENZHENG = 2;
    public static final int BINGTYPE_CHANGE = 3;
    public static final int BINGTYPE_NEWTEL = 4;
    /**
     * Though it sits among the binding types, GETTYPE_MSG_LOGIN is 4, a value that none of the
     * GETTYPE_ constants above uses.
     */
    public static final int GETTYPE_MSG_LOGIN = 4;

    public static final String WECHAT = "Wechat";
    public static final int SETTYPE_REGISTER = 1;
    /**
     * SETTYPE_REGISTER and SETTYPE_FORGET have the same numbers as GETTYPE_REGISTER and
     * GETTYPE_FORGET, 1 and 2, and UPDATE_PASSWORD adds 3.
     */
    public static final int SETTYPE_FORGET = 2;
    public static final int SETTYPE_UPDATE_PASSWORD = 3;


    public static final int UP = 0;
    public static final int DOWN = 1;

    public static final int EKOPEN_SHOUYE = 0;
    /**
     * The EKOPEN_ codes run from 0 to 7 with no gaps.
     */
    public static final int EKOPEN_DINGDAN = 1;
    public static final int EKOPEN_ZIXUNJILU = 2;
    public static final int EKOPEN_YOUHUJUAN = 3;
    public static final int EKOPEN_SHOUCANGJIA = 4;
    public static final int EKOPEN_JIFENSHANGCHENG = 5;
    public static final int EKOPEN_PROMOTION = 6;
    public static final int EKOPEN_ADDRESS_MANAGER = 7;
    public static final int RENTAL_FLIT_RENTAL = 0;//租赁
    public static final int RENTAL_FLIT_ASK_RENTAL= 1;//求租
    public static final int REPORT_DAY=1;
    /**
     * The report periods are 1 for day, 2 for week and 3 for month.
     */
    public static final int REPORT_WEEK=2;
    public static final int REPORT_MONTH=3;

    public static final String FILEFLOD="komatsu";///文件夹名字
    public static final String TEMP_UNIT_SYMBOL="℃";
    public static final int ADD_REPAIR_KCS=0;
    public static final int ADD_REPAIR_AUTO=1;
    public static final int ADD_REPAIR_STORE=2;
    public static final int DATA_LIMITED_1 = 1;
    public static final int DATA_LIMITED_3 = 3;

    public static final double CHINALON = 38.015472;
    public static final double CHINALAT = 107.807557;
    //定位相关
    public static final int LATITUDE_INDEX=0;
    /**
     * These are indexes into a two-element coordinate pair, with latitude at 0 and longitude at 1.
     */
    public static final int LONGITUDE_INDEX=1;
    public static final int MAP_TYPE=1;
    public static final int MAP_ZOOM_14=14;
    /**
     * The zoom levels go down from 14 through 13 (NEAR) to 3 (ALL).
     */
    public static final int MAP_ZOOM_NEAR=13;
    public static final int MAP_ZOOM_ALL=3;

    /**设备绑定*/
    public static final int DEVICE_ACCREDIT=2;//设备已绑定
    /**
     * DEVICE_ACCREDIT is 2, not the 1 of DEVICE_STATUS_ACCREDIT, so a check must use the constant
     * from the group it is comparing against.
     */
    public static final int DEVICE_STATUS_ACCREDIT=1;//设备已绑定
    public static final int DEVICE_STATUS_UNACCREDIT=0;//设备未绑定

    /**保养类型*/
    public static final int MAINTAINENCE_TYPE=2;//服务预约 0/ 500 / 1000 / 2000 / 3000 /4000 /5000小保养，大保养（6000）的类型
    public static final int REPAIR_TYPE=1;//报修类型
    //分页
    public static final int PAGE_SIZE = 20;
    /**
     * Page sizes are 20 for ordinary lists, 7 for reports and 100 where every row is wanted.
     */
    public static final int PAGE_SIZE_REPOERT = 7;
    public static final int PAGE_SIZEALL = 100;

    /**季度省钱季*/
    public static final int MY_FINANCE_SUCCESS=1;//可以开通
    public static final int MY_FINANCE_NO_PERMIT = 2;//无权限
    public static final int MY_FINANCE_NO_DATE = 0;//不在省钱期

    /**确认修理评论解决*/
    public static final int COMMENT_SOLVED = 1;//已解决
    public static final int COMMENT_UNSOLVED = 0;//未解决

    public static final int COMMENT_FREE = 0;//小保赠送
    public static final int COMMENT_UN_FREE = 1;//非小保赠送


    /**定时器或倒计时的检查*/
    public static final int CANCEL_CHECK = 3;//取消定时器 不再提醒
    /**
     * CANCEL_CHECK and CHECK_EXPIRE start at 3, above the 0 to 2 sign-in states at the top of this
     * class.
     */
    public static final int CHECK_EXPIRE = 4;//通知过期

    /**服务记录请求状态*/
    public static final int SERVICE_RECORD_STATUS_APPOINTED= 1;//1：已预约，  2 ：平台已受理，3：服务商已接单，4：已到达，5：保养/维修完成，6：拒绝，7：不能受理；
    /**
     * The service record statuses run from 1 to 7 in the order the comment above lists them.
     */
    public static final int SERVICE_RECORD_STATUS_ACCEPTED= 2;
    public static final int SERVICE_RECORD_STATUS_DISPATCHED =3;
    public static final int SERVICE_RECORD_STATUS_SERVICING=4;
    public static final int SERVICE_RECORD_STATUS_MAINTAINED= 5;
    public static final int SERVICE_RECORD_STATUS_REFUSED=6;
    public static final int SERVICE_RECORD_STATUS_CAN_NOT=7;


    /**二手机请求状态*/
    public static final int SEC_HAND_STATUS_APPLY= 1;//申请求购
    /**
     * The second-hand request statuses run from 1 to 3.
     */
    public static final int SEC_HAND_STATUS_FIND= 2;//申请求租
    public static final int SEC_HAND_STATUS_NONE= 3;//取消请求


    /**二手机排序*/
    public static final int SEC_HAND_SORT_ALL = 1;//综合
    /**
     * The second-hand sort codes 1 to 4 here and 5 to 7 below form one range. The general
     * SORT_TYPE_ codes give the price sorts 2 and 3 instead of 3 and 4, so codes from the two sets
     * must not be mixed.
     */
    public static final int SEC_HAND_SORT_TIME = 2;//最新发布
    public static final int SEC_HAND_SORT_PRICE_UP = 3;//价格从低到高
    public static final int SEC_HAND_SORT_PRICE_DOWN = 4;//价格从高到低

    /**最新二手机页面*/
    public static final int SEC_HAND_OFFICE_ALL = 1;//从所有二手 进入
    public static final int SEC_HAND_OFFICE_ACCREDIT = 2;//从认证二手 进入
    public static final int SEC_HAND_OFFICE_REPORT = 3;//从官方检测 进入

    public static final int SEC_HAND_SORT_TYPE_SEC_DISTINCE_DESC = 7;//门店到二手机距离 从近到远
    public static final int SEC_HAND_SORT_TYPE_WORK_UP= 5;//工时升序
    /**
     * Within the second-hand range, 5 and 6 are work-hour sorts with the same values as
     * SORT_TYPE_WORK_UP and SORT_TYPE_WORK_DOWN, and 7 is distance.
     */
    public static final int SEC_HAND_SORT_TYPE_WORK_DOWN = 6;//工时降序

    /**认证二手机*/
    public static final int SEC_HAND_STORE_PUBLISH = 4;
    public static final int SEC_HAND_CUSTOMER_PUBLISH = 5;

    //不全页面
    public static final int SLIDETYPE_RENTAL = 2;//租赁
    /**
     * The slide types here are 2 to 4; no value 1 is defined in this group.
     */
    public static final int SLIDETYPE_SEC_HAND = 3;//二手机
    public static final int SLIDETYPE_SCORE = 4;//日常查看积分等级


    /**菜单标识*/
    public static final int MAINFRAGMENTINDEX = 0;//首页
    /**
     * The menu indexes run from 0 to 3 with no gaps.
     */
    public static final int PROCENTERFRAGMENTINDEX = 1;//产品中心
    public static final int CUSSERVICECENTERFRAGMENTINDEX = 2;
    public static final int SETTINGFRAGMENTINDEX  = 3;

    public static final int DISPLAYMODE_NULL = 0;
    /**
     * DISPLAYMODE_NULL, 0, means no display mode, and the real modes are 1 to 4.
     */
    public static final int DISPLAYMODE_DETAIL = 1;
    public static final int DISPLAYMODE_THUMB  = 2;
    public static final int DISPLAYMODE_LIST   = 3;
    public static final int DISPLAYMODE_MAP    = 4;
    public static final int MACHINE_ALL       = 0 ;
    /**
     * MACHINE_ALL, 0, covers every machine, and 1 and 2 pick a single kind.
     */
    public static final int MACHINE_DIGGER    = 1;
    public static final int MACHINE_LOAD      = 2;

    //选择模式
    public static final int SORT_TYPE_DISTANCE  = 1 ;
    public static final int SORT_TYPE_PRICE_UP  = 2;
    public static final int SORT_TYPE_PRICE_DOWN  = 3;
    public static final int SORT_TYPE_TIME = 4;
    public static final int SORT_TYPE_WORK_UP = 5;
    public static final int SORT_TYPE_WORK_DOWN = 6;
    //请求code
    public static final int REQUEST_CODE_SELECT_MODE  = 1 ;
    /**
     * The four request codes are distinct, 1 to 4, so each picker request carries its own code.
     */
    public static final int REQUEST_CODE_SELECT_AREA  = 2 ;
    public static final int REQUEST_CODE_SELECT_PROJECT_TYPE = 3;
    public static final int REQUEST_CODE_SEARCH_AREA  = 4 ;

    //是否已经评价
    public static final int NOEVALUATE = 0;
    /**
     * Evaluation and recording completion are both 0 or 1 flags, with 1 meaning done.
     */
    public static final int HASEVALUATE = 1;
    //是否录音完成
    public static final int RECORD_UN_DO= 0;
    public static final int RECORD_DONE = 1;


    //上传状态
    public static final int UPLOAD_WAITTING      = 0 ;
    /**
     * The upload states run from 0 for waiting, through 1 for in progress and 2 for success, to 3
     * and 4 for the two failure kinds.
     */
    public static final int UPLOAD_PROGRESSING   = 1 ;
    public static final int UPLOAD_SUCCESS       = 2 ;
    public static final int UPLOAD_FAULT         = 3 ;
    public static final int UPLOAD_ERROR         = 4;



    /**
     * TYPE_ONE and TYPE_TWO are plain 1 and 2 and belong to no group here.
     */
    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;



    //筛选项
    public static final int SECONDHAND_FOLLOW = 0;//跟进状态
    /**
     * These are filter positions 0 and 1, not server values like the status groups.
     */
    public static final int SECONDHAND_RELEASE = 1;//发布方式



    public static final int SECOND_TYPE_FIND = 1;//汇总
    public static final int SECOND_TYPE_EDIT = 2;//编辑
    public static final int WALLET_POINT = 1;//积分
    public static final int WALLET_SCORE = 2;//分数
    public static final int WALLET_PRIVILEGE = 3;//特权


    public static final int SEARCHE_HANDLE_REFUSED= 0;//处理中已拒绝 （0）
    public static final int SEARCHE_HANDLE_PASSED= 1;//处理中已通过（1）

    public static final int SEARCHE_SERVICE_UN_APPLY= 0;//未申请
    public static final int SEARCHE_SERVICE_APPLIED= 1;//申请中
    public static final int SEARCHE_SERVICE_APPLY_PASSED= 2;//申请通过
    public static final int SEARCHE_SERVICE_APPLY_REFUSED= 3;//申请拒绝
    public static final int SEARCHE_SERVICE_APPLY_OVER= 4;//服务已用完
    public static final int SEARCHE_SERVICE_PERMISSION_DENY = 5;//服务已过期

    /**客户消息*/
    public static final int MSG_MAINTAIN_REMIND = 0;//保养提醒消息
    /**
     * The message kinds run from 0 to 18, and 13 is not assigned. The constants spelled MGS_
     * belong to the same sequence as the MSG_ ones.
     */
    public static final int MSG_RENT_PLATFORM = 1;//租用平台消息
    public static final int MSG_INCOME_EXPENSES = 2;//收入支出消息
    public static final int MSG_ERROR_REMIND = 3;//故障提醒

    public static final int MSG_REPAY_REMIND = 4;//还款提醒
    public static final int MSG_OTHERS_REMIND = 5;//其他提醒
    public static final int MSG_BE_REPAIRING = 6;//客户端，工单开始维修消息
    public static final int MSG_TIMING_REMIND = 7;//定时器消息


    ////pad erp端
    public static final int MSG_INSPECTION_REPORT = 8;//巡检报告
    /**
     * Values 8 and 9 continue the client message sequence above without a gap.
     */
    public static final int MSG_OFFICIAL_REPORT = 9;//官方报告

    public static final int MSG_MY_ORDER = 10;//我的订单

    public static final int  MSG_SAVE_MONTH_REPORT = 11;

    public static final int MGS_SECOND_HAND_MACHINE = 12;//二手机
    public static final int MGS_COUPON_MENTION = 14;//抵用券

    public static final int MGS_OVEHAUL = 15;//大保养
    public static final int MGS_SONGGUO = 16;//送果

    public static final int  MSG_RIGHT_EXCHANGE = 17;

    public static final int MSG_ACCOUNT_REMINDER = 18;



}
