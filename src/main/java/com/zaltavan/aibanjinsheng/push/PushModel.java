/*
 * Holds the fields of one push payload (an ID, a push type code, a creator, a query type and an
 * end date) plus seven string type codes from "1" to "7". The fields have no access modifier, so
 * classes in the same package can read and write them directly, bypassing the setters.
 */
package com.zaltavan.aibanjinsheng.push;

public class PushModel {

    /**
     * The codes are Strings, so matching push_type against them needs equals.
     */
    public static final String TYPE_SCHEDULE = "1";// 日程
    public static final String TYPE_INTERACT = "2";// 互动
    public static final String TYPE_RESOURCE = "3"; // 资源

    public static final String TYPE_APPROVAL = "4";// 审批
    public static final String TYPE_LOGOUT = "5";
    public static final String TYPE_DELETE = "6";
    public static final String TYPE_OPP = "7";

    // 启动app时的来源
    String id; // 推送对应的id
    String push_type;// 跳转到消息类型，见 TYPE_ 常量
    String creator; //创建人姓名
    String query_type; // 邀请/指派
    String end_date; // 日程结束时间
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }




    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }


    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
