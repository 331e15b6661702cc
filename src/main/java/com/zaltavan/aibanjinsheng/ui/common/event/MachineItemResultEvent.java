/*
 * Holds one result from a machine item list: the clicked position and item, whether several items
 * were chosen, a type string, the full chosen list and a page tag. The constructor sets all six
 * fields.
 */
package com.zaltavan.aibanjinsheng.ui.common.event;

import com.zaltavan.aibanjinsheng.model.response.GetMachineModel;

import java.util.List;

public class MachineItemResultEvent
{
    private int position;
    private GetMachineModel bean;
    private boolean isMultiple;
    private String type;
    private List<GetMachineModel> beans;
    private String pageTag;

    /**
     * The list is stored as the reference passed in, and getBeans returns that same reference, so
     * any later change to the list is seen by every holder of it.
     */
    public MachineItemResultEvent(int position, GetMachineModel bean, boolean isMultiple,String type , List<GetMachineModel> beans , String pageTag)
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
     * Position, bean and type can be replaced after construction. The multiple flag, the list and
     * the page tag are fixed once built.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public GetMachineModel getBean() {
        return bean;
    }

    public void setBean(GetMachineModel bean) {
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GetMachineModel> getBeans() {
        return beans;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public String getPageTag() {
        return pageTag;
    }
}
