package com.zaltavan.aibanjinsheng.model.response;

/**
 * Order creation answer whose data holds only the order_no string of the new order, inside the
 * usual code and msg envelope.
 */
public class CreatOrderResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String order_no;

        public String getOrder_no() { return order_no; }
        public void setOrder_no(String order_no) { this.order_no = order_no; }
    }
}
