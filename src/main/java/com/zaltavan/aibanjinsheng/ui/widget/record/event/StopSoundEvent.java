/*
 * A bus event carrying a sound URL; each PlaySoundButton whose URL differs stops its playback.
 */
package com.zaltavan.aibanjinsheng.ui.widget.record.event;

public class StopSoundEvent {
    private String url;

    public StopSoundEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
