/*
 * Carries the position, dictionary item entry and type string of an option click. The constructor
 * sets the three fields once, and afterwards they are only read through getters.
 */
package com.zaltavan.aibanjinsheng.ui.common.event;

import com.zaltavan.aibanjinsheng.model.response.GetDictionaryModel;

public class OptionItemClickEvent
{
    private int position;
    private GetDictionaryModel.DicListBean.ItemListBean bean;
    private String type;

    public OptionItemClickEvent(int position, GetDictionaryModel.DicListBean.ItemListBean bean,String type)
    {
        this.position = position;
        this.bean = bean;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public GetDictionaryModel.DicListBean.ItemListBean getBean() {
        return bean;
    }

    public String getType() {
        return type;
    }
}
