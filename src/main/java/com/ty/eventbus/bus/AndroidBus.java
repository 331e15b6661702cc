/*
 * Otto bus that routes each post to the main thread. A post made on the main thread is delivered
 * at once; any other is queued on a main-looper Handler and delivered later.
 */
package com.ty.eventbus.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Otto bus that delivers every event on the main thread, whichever thread posts it.
 */
public class AndroidBus extends Bus {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AndroidBus() {
        // ANY turns off Otto's own thread check, because post does the routing itself.
        super(ThreadEnforcer.ANY);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // AndroidBus.super calls Bus.post directly rather than running this override's
                    // check again.
                    AndroidBus.super.post(event);
                }
            });
        }
    }
}
