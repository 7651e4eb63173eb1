package com.rennotec.hardsport.data;

import android.content.Context;

/** Where the screens get their data: the app's database and the account server. */
public class DataRepo {
    private static DataRepo instance;
    private final Context context;

    private DataRepo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DataRepo getInstance(Context context) {
        if (instance == null)
            instance = new DataRepo(context);
        return instance;
    }
}
