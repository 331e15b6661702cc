/*
 * List of orders in data, each with an id, an order_no string, a title, money as text, an int num,
 * an int status and a long createtime.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class PaymentOrderResponse extends EmptyModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String order_no;
        private String title;
        /**
         * money is kept as text, as in PackageListResponse, so no conversion happens when reading
         * it.
         */
        private String money;
        private int num;
        /**
         * status is a plain int code, and this class gives its values no meaning.
         */
        private int status;
        private long createtime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getOrder_no() { return order_no; }
        public void setOrder_no(String order_no) { this.order_no = order_no; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public long getCreatetime() { return createtime; }
        public void setCreatetime(long createtime) { this.createtime = createtime; }
    }
}
