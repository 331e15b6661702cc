/*
 * Page of messages in one data object: a count and a list of entries, each with an id, content
 * text, a long createtime and an int status. MsgConsultationResponse reuses this exact shape.
 */
package com.zaltavan.aibanjinsheng.model.response.message;

import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import java.util.List;

public class SystemMsgResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * count is a field of its own and is not computed from list, so it need not equal
         * list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int id;
            private String content;
            private long createtime;
            /**
             * status is an int code for each entry, and this class gives its values no meaning.
             */
            private int status;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public long getCreatetime() { return createtime; }
            public void setCreatetime(long createtime) { this.createtime = createtime; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
        }
    }
}
