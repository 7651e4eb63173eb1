/*
 * A singleton tied to the application context, rebuilt when that context changes, that returns
 * RxJava Observables. logout posts to the account server; getTiWenDaily reads one day of
 * temperature rows from SqlHelper's database into a HealthTiWenModel. Both do their work inside
 * fromCallable, so nothing runs until someone subscribes. logout already moves to the io scheduler
 * and back to the main thread, while getTiWenDaily leaves threading to the caller, for example
 * through ReactiveExecutor.applySchedulers.
 */
package com.rennotec.hardsport.data;

import android.content.Context;
import android.database.Cursor;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.entity.HealthTiWenModel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

    /** Asks the account server (R.string.account_server) to end the session of token: true, or an error. */
    public Observable<Boolean> logout(String token) {
        return Observable.fromCallable(() -> {
            URL url = new URL(context.getString(R.string.account_server) + "/logout");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The finally block disconnects whether the status check passes or throws.
            try {
                conn.setRequestMethod("POST");
                conn.setRequestProperty("token", token);
                // Any status other than 200 becomes an IOException, which reaches the subscriber
                // as onError.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                    throw new IOException("logout refused: " + conn.getResponseCode());
                return true;
            } finally {
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The stored temperature readings of device mac on date (yyyy-MM-dd). */
    public Observable<HealthTiWenModel> getTiWenDaily(String mac, String date) {
        return Observable.fromCallable(() -> {
            HealthTiWenModel model = new HealthTiWenModel();
            // try-with-resources closes the cursor even if reading fails; the database itself
            // stays open and belongs to SqlHelper.
            try (Cursor c = SqlHelper.getInstance().getReadableDatabase().rawQuery(
                    "SELECT minute, temp, isReal FROM temperature WHERE mac = ? AND date = ? ORDER BY minute", new String[]{mac, date})) {
                while (c.moveToNext()) {
                    // A non-zero isReal sends the row to the real lists, otherwise to the others.
                    // Position and value are added together, so index i pairs them in each list.
                    float t = c.getFloat(1);
                    (c.getInt(2) != 0 ? model.realPosList : model.posList).add(c.getInt(0));
                    (c.getInt(2) != 0 ? model.realValueList : model.valueList).add(t);
                    // The start value of -1000 lies below -200, so the first row sets minTemp
                    // directly. For example, rows of 36.5 then 36.1 give a min of 36.1 and a max
                    // of 36.5. maxTemp needs no such case, since any reading is above -1000.
                    model.minTemp = model.maxTemp < -200 ? t : Math.min(model.minTemp, t);
                    model.maxTemp = Math.max(model.maxTemp, t);
                }
            }
            return model;
        });
    }
}
