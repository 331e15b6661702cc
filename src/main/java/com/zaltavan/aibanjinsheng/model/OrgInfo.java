/*
 * Serializable node of an organization tree: each OrgInfo has an id, a name, two boolean flags, an
 * int type and an optional list of child OrgInfo objects of the same kind. The constructors set
 * the name together with either an id or a child list, and setters fill in the rest. toString
 * prints the node and, through the list, its children recursively.
 */
package com.zaltavan.aibanjinsheng.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgInfo implements Serializable{
    private String id;
    private String name;
    private boolean status;
    private boolean radioStatus;
    /**
     * Constants that type can be compared to; type starts at 0, which equals none of them until
     * setType is called.
     */
    public static final int TYPE_PF =1;
    public static final int TYPE_P=2;
    public static final int TYPE_C=3;

    public OrgInfo(String name) {
        this.name = name;
    }
    public OrgInfo(String id,String name) {
        this.id=id;
        this.name = name;
    }
    public OrgInfo(String name,List<OrgInfo> childrenOrg) {
        this.name = name;
        this.childrenOrg=childrenOrg;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OrgInfo> getChildrenOrg() {
        // A missing list yields a fresh empty ArrayList that is not stored, so adding to it leaves
        // this node without children; setChildrenOrg must be used instead.
        if(childrenOrg==null)return new ArrayList<>();
        return childrenOrg;
    }

    public void setChildrenOrg(List<OrgInfo> childrenOrg) {
        this.childrenOrg = childrenOrg;
    }

    private List<OrgInfo> childrenOrg;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRadioStatus() {
        return radioStatus;
    }

    public void setRadioStatus(boolean radioStatus) {
        this.radioStatus = radioStatus;
    }

    @Override
    public String toString() {
        return "OrgInfo{" +
                "id='" + id + '\'' +
                ", radioStatus=" + radioStatus +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", childrenOrg=" + childrenOrg +
                ", type=" + type +
                '}';
    }
}
