/*
 * Holds one result from a dictionary option list: the clicked position and entry, whether several
 * entries were chosen, a type string, the chosen entries and a page tag. It has the same shape as
 * MachineItemResultEvent, with dictionary entries in place of machine items.
 */
package com.zaltavan.aibanjinsheng.ui.common.event;

import com.zaltavan.aibanjinsheng.model.response.GetDictionaryModel;

import java.util.List;

public class OptionItemResultEvent
{
    private int position;
    private GetDictionaryModel.DicListBean.ItemListBean bean;
    private boolean isMultiple;
    private String type;
    private List<GetDictionaryModel.DicListBean.ItemListBean> beans;
    private String pageTag;

    /**
     * The entries list is kept as the same reference the caller passed, so the caller's later
     * edits show up through getBeans.
     */
    public OptionItemResultEvent(int position, GetDictionaryModel.DicListBean.ItemListBean bean,boolean isMultiple,String type , List<GetDictionaryModel.DicListBean.ItemListBean> beans ,  String pageTag)
    {
        this.position = position;
        this.bean = bean;
        this.isMultiple = isMultiple;
        this.type = type;
        this.beans = beans;
        this.pageTag = pageTag;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only position, bean and type have setters, so those three can be changed after the event is
     * built.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public GetDictionaryModel.DicListBean.ItemListBean getBean() {
        return bean;
    }

    public void setBean(GetDictionaryModel.DicListBean.ItemListBean bean) {
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GetDictionaryModel.DicListBean.ItemListBean> getBeans() {
        return beans;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public String getPageTag() {
        return pageTag;
    }
}
