/*
 * Keeps app-wide state in static fields. On process start it initialises HardSdk with the
 * application context before any activity runs, so HardSdk.getContext is already set when
 * SqlHelper first opens.
 */
package com.rennotec.hardsport.app;

import android.app.Application;

import com.rennotec.hardsport.ProductList.HardSdk;

public class MyApplication extends Application {
    public static boolean isSyncing;
    public static boolean isConnected;
    public static boolean isLoggedIn;
    public static String deviceAddr;
    public static String userToken;
    /** Whose database SqlHelper opens. */
    public static String account = "visitor";
    public static int userStatus;

    @Override
    public void onCreate() {
        super.onCreate();
        HardSdk.getInstance().init(this);
    }
}
