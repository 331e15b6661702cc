/*
 * Carries a picture position for a popup window, set only in the constructor.
 */
package com.zaltavan.aibanjinsheng.event;

public class PicShowPopWindowEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public PicShowPopWindowEvent(int position) {

        this.position = position;
    }

}
