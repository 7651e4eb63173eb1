/*
 * A process-wide singleton that keeps the application context and passes each band-layer result to
 * every registered callback, in the order they registered. getContext returns null until init has
 * run. MyApplication.onCreate calls init, and SqlHelper reads the context through getContext.
 */
package com.rennotec.hardsport.ProductList;

import android.content.Context;

import com.rennotec.hardsport.ProductNeed.Jinterface.SimpleIHardSdkCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the band layer: keeps the application context and hands each result to every
 * registered callback.
 */
public class HardSdk {
    private static HardSdk instance;
    private Context context;
    /**
     * The loop in handleCallback walks a copy-on-write snapshot, so a callback may unregister
     * itself while it is being called.
     */
    private final List<SimpleIHardSdkCallback> callbacks = new CopyOnWriteArrayList<>();

    public static HardSdk getInstance() {
        if (instance == null)
            instance = new HardSdk();
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void registerCallback(SimpleIHardSdkCallback callback) {
        // A callback that is registered twice is still called only once per result.
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    public void unregisterCallback(SimpleIHardSdkCallback callback) {
        callbacks.remove(callback);
    }

    public void handleCallback(int flag, boolean success, Object object) {
        for (SimpleIHardSdkCallback callback : callbacks) {
            callback.onCallbackResult(flag, success, object);
        }
    }
}
