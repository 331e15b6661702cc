/*
 * Reports a change in the new-friend count: addFriendNum is the amount and isAdd says whether it
 * is added or subtracted. The no-argument constructor leaves 0 and false.
 */
package com.zaltavan.aibanjinsheng.event;

/**
 * 更新好友增加数量
 */

public class UpdateFriendEvent {

    private int addFriendNum;
    private boolean isAdd;//增加还是减少

    public UpdateFriendEvent(){

    }
    public UpdateFriendEvent(int addFriendNum,boolean isAdd) {

        this.addFriendNum = addFriendNum;
        this.isAdd=isAdd;
    }

    public int getAddFriendNum() {
        return addFriendNum;
    }

    public void setAddFriendNum(int addFriendNum) {
        this.addFriendNum = addFriendNum;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
