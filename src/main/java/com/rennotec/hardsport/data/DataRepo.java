package com.rennotec.hardsport.data;

import android.content.Context;

/** Where the screens get their data: the app's database and the account server. */
public class DataRepo {
    private static DataRepo instance;
    private final Context context;

    private DataRepo(Context context) {
        this.context = context;
    }

    public static DataRepo getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new DataRepo(context.getApplicationContext());
        return instance;
    }
}
