/*
 * Gives every caller the same AndroidBus, created once when the class loads.
 */
package com.ty.eventbus.bus;

public class BusProvider {

    private static final AndroidBus bus = new AndroidBus();

    public static AndroidBus getInstance() {
        return bus;
    }

    private BusProvider() {
        // No instances.
    }
}
