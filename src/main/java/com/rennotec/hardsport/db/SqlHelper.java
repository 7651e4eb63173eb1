package com.rennotec.hardsport.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.entity.RampingEntity;

import java.util.ArrayList;
import java.util.List;

/** The current account's database (MyApplication.account), opened on first use. */
public class SqlHelper extends SQLiteOpenHelper {
    private static SqlHelper instance;
    private final Context context;

    private SqlHelper(Context context, String account) {
        super(context, account + ".db", null, 1);
        this.context = context;
    }

    /** Made anew for a new application (a new test under Robolectric), as after reset. */
    public static synchronized SqlHelper getInstance() {
        if (instance == null || instance.context != HardSdk.getInstance().getContext())
            instance = new SqlHelper(HardSdk.getInstance().getContext(), MyApplication.account);
        return instance;
    }

    /** Closes the database, so that the next getInstance opens the account current then. */
    public static synchronized void reset() {
        if (instance != null)
            instance.close();
        instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ranging (_id INTEGER PRIMARY KEY AUTOINCREMENT, deviceName TEXT, mac TEXT, testMomentTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<RampingEntity> getRampingEntities() {
        List<RampingEntity> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT deviceName, mac, testMomentTime FROM ranging ORDER BY _id", null)) {
            while (c.moveToNext())
                list.add(new RampingEntity(c.getString(0), c.getString(1), c.getString(2)));
        }
        return list;
    }
}
