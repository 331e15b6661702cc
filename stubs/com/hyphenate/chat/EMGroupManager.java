// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate.chat;

/** Groups are not kept by this stand-in; there are none to load. */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
