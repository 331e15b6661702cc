/*
 * Holds one chart string that is set in the constructor and can only be read afterwards.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.event;

public class UpdateChartEvent {
    private String charts;

    public UpdateChartEvent(String charts) {
        this.charts = charts;
    }

    public String getCharts() {
        return charts;
    }
}
