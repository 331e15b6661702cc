/*
 * Holds a list of dictionaries, each with a dic_id string and a list of items. Unlike the other
 * response classes shown, GetDictionaryModel does not extend EmptyModel.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class GetDictionaryModel {
    private List<DicListBean> dic_list;

    public List<DicListBean> getDic_list() { return dic_list; }
    public void setDic_list(List<DicListBean> dic_list) { this.dic_list = dic_list; }

    public static class DicListBean {
        private String dic_id;
        private List<ItemListBean> item_list;

        public String getDic_id() { return dic_id; }
        public void setDic_id(String dic_id) { this.dic_id = dic_id; }
        public List<ItemListBean> getItem_list() { return item_list; }
        public void setItem_list(List<ItemListBean> item_list) { this.item_list = item_list; }

        /**
         * Declares no fields, so each item carries no values of its own.
         */
        public static class ItemListBean {
        }
    }
}
