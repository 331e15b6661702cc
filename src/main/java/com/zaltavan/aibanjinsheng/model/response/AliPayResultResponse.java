/*
 * Adds to the code and msg envelope a data object that holds the amount and order number of a
 * payment result, both as strings.
 */
package com.zaltavan.aibanjinsheng.model.response;

public class AliPayResultResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String amount;
        private String order_no;

        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getOrder_no() { return order_no; }
        public void setOrder_no(String order_no) { this.order_no = order_no; }
    }
}
