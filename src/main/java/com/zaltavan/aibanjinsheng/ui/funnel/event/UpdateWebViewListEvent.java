/*
 * Pairs an action type with an id; the five TYPE_ constants, numbered 1 to 5, name the expected
 * types.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.event;

public class UpdateWebViewListEvent {
    public final static int TYPE_APPLY = 1;

    public final static int TYPE_DIVIDE = 2;

    public final static int TYPE_OUT = 3;

    public final static int TYPE_REFRESH = 4;

    public final static int TYPE_DIVIDE_PERSON = 5;


    /**
     * The constructor does not check this value, so any int outside 1 to 5 is stored as given and
     * a receiver sees it unchanged.
     */
    private int type;
    private String id;

    public UpdateWebViewListEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
