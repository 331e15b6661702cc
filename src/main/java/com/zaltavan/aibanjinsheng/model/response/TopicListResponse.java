/*
 * Holds two lists of the same topic bean, topic_list and f_topic_list, each null until set. Each
 * bean carries a name, an ID, a new-content marker, a must flag and a local selected flag.
 * Equality and hashing use only topic_id, so selection state and markers never affect lookups.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class TopicListResponse {

    /**
     * These are String codes, so compare them with equals rather than ==, since == checks
     * identity.
     */
    public static final String HAVE_NEW= "1";
    public static final String UN_HAVE_NEW= "2";

    private List<TopicListBean> topic_list;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public List<TopicListBean> getF_topic_list() {
        return f_topic_list;
    }

    public void setF_topic_list(List<TopicListBean> f_topic_list) {
        this.f_topic_list = f_topic_list;
    }

    private List<TopicListBean> f_topic_list;

    public static class TopicListBean {
        private String hava_new;
        private String topic_name;
        private String topic_id;
        /**
         * Starts as an empty string rather than null, so getIs_must().equals(...) does not throw
         * before a value is set.
         */
        private String is_must = "";
        private boolean select;

        public String getHava_new() {
            return hava_new;
        }

        public void setHava_new(String hava_new) {
            this.hava_new = hava_new;
        }


        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getIs_must() {
            return is_must;
        }

        public void setIs_must(String is_must) {
            this.is_must = is_must;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean is_select) {
            select = is_select;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TopicListBean item = (TopicListBean) o;
            // A selected bean with topic_id "7" equals an unselected one with the same ID, so
            // list.remove or contains matches it whatever its select value.
            return topic_id != null ? topic_id.equals(item.topic_id) : item.topic_id == null;
        }

        @Override
        public int hashCode() {
            return topic_id != null ? topic_id.hashCode() : 0;
        }
    }
}
