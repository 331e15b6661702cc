/*
 * Carries the position, dictionary item entry and type string of a single-option click. It has the
 * same read-only shape as OptionItemClickEvent: fields set by the constructor and no setters.
 */
package com.zaltavan.aibanjinsheng.ui.common.event;

import com.zaltavan.aibanjinsheng.model.response.GetDictionaryModel;

public class OptionOneItemClickEvent
{
    private int position;
    private GetDictionaryModel.DicListBean.ItemListBean bean;
    private String type;

    public OptionOneItemClickEvent(int position, GetDictionaryModel.DicListBean.ItemListBean bean,String type)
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
