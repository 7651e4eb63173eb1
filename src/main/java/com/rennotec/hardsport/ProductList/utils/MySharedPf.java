/*
 * Wraps the private SharedPreferences file "MySharedPf" in a singleton tied to the application
 * context. setSyncDate stores the syncDate key through apply, which writes in the background.
 */
package com.rennotec.hardsport.ProductList.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The band layer's own settings, such as the date up to which the band was synced. */
public class MySharedPf {
    private static MySharedPf instance;
    private final Context context;
    private final SharedPreferences sp;

    private MySharedPf(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("MySharedPf", Context.MODE_PRIVATE);
    }

    /** Made anew for a new application (a new test under Robolectric). */
    public static MySharedPf getInstance(Context context) {
        // Compares against the application context so that the instance is rebuilt when the
        // application changes; the context passed in is always reduced to its application context.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new MySharedPf(context.getApplicationContext());
        return instance;
    }

    public void setSyncDate(String date) {
        sp.edit().putString("syncDate", date).apply();
    }
}
