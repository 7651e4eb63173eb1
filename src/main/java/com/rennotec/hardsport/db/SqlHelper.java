/*
 * One SQLiteOpenHelper per account: the file is MyApplication.account plus ".db", at version 1,
 * and the ranging and temperature tables are created on first open. getInstance builds it from
 * HardSdk's context, so HardSdk.init must have run first. reset closes it so that a changed
 * account takes effect on the next call. Both readers return rows in insertion order (_id).
 */
package com.rennotec.hardsport.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.entity.RampingEntity;
import com.rennotec.hardsport.entity.TempShareModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The current account's database (MyApplication.account), opened on first use. */
public class SqlHelper extends SQLiteOpenHelper {
    private static SqlHelper instance;
    private final Context context;

    private SqlHelper(Context context, String account) {
        // SQLiteOpenHelper opens the file only at the first getReadableDatabase, not here.
        super(context, account + ".db", null, 1);
        this.context = context;
    }

    /** Made anew for a new application (a new test under Robolectric), as after reset. */
    public static synchronized SqlHelper getInstance() {
        // Also rebuilds when HardSdk holds a different context; a changed account alone does not
        // trigger a rebuild, which is why reset exists.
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
        db.execSQL("CREATE TABLE temperature (_id INTEGER PRIMARY KEY AUTOINCREMENT, deviceName TEXT, mac TEXT, date TEXT, minute INTEGER, temp REAL, isReal INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<RampingEntity> getRampingEntities() {
        List<RampingEntity> list = new ArrayList<>();
        // An empty table gives an empty list, never null.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT deviceName, mac, testMomentTime FROM ranging ORDER BY _id", null)) {
            while (c.moveToNext())
                list.add(new RampingEntity(c.getString(0), c.getString(1), c.getString(2)));
        }
        return list;
    }

    /** Every stored temperature reading, its time as yyyy-MM-dd HH:mm. */
    public List<TempShareModel> getTempShareList(Context context) {
        List<TempShareModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT deviceName, mac, date, minute, temp FROM temperature ORDER BY _id", null)) {
            // minute is the minute of the day, split into hours and minutes: 605 becomes 10:05
            // after the stored date. The temp column is read as text.
            while (c.moveToNext())
                list.add(new TempShareModel(c.getString(0), c.getString(1),
                        String.format(Locale.US, "%s %02d:%02d", c.getString(2), c.getInt(3) / 60, c.getInt(3) % 60), c.getString(4)));
        }
        return list;
    }
}
