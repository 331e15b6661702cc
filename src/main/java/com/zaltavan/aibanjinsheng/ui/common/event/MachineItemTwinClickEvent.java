/*
 * Holds the position, machine item and type string of a click. The constructor fixes all three
 * fields, and the class has getters only, with no setters.
 */
package com.zaltavan.aibanjinsheng.ui.common.event;

import com.zaltavan.aibanjinsheng.model.response.GetMachineModel;

public class MachineItemTwinClickEvent
{
    private int position;
    private GetMachineModel bean;
    private String type;

    public MachineItemTwinClickEvent(int position, GetMachineModel bean,String type)
    {
        this.position = position;
        this.bean = bean;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public GetMachineModel getBean() {
        return bean;
    }

    public String getType() {
        return type;
    }
}
