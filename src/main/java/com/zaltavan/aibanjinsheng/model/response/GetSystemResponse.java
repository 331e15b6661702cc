/*
 * Wraps a list of system entries, each a bean of six strings: system, sysId, database, org_id,
 * prefix_name and groupId. The list is null until setSystem_list runs, so code iterating
 * getSystem_list has to handle null.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class GetSystemResponse {


    private List<SystemListBean> system_list;

    public List<SystemListBean> getSystem_list() {
        return system_list;
    }

    public void setSystem_list(List<SystemListBean> system_list) {
        this.system_list = system_list;
    }

    /**
     * As a static nested class, entries can be created without an enclosing GetSystemResponse. It
     * does not override equals, so two entries with identical strings are still distinct objects
     * in lists and sets.
     */
    public static class SystemListBean {

        private String system;
        private String sysId;
        private String database;
        private String org_id;
        private String prefix_name;

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getDatabase() {
            return database;
        }

        public void setDatabase(String database) {
            this.database = database;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getPrefix_name() {
            return prefix_name;
        }

        public void setPrefix_name(String prefix_name) {
            this.prefix_name = prefix_name;
        }

        private String groupId;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
