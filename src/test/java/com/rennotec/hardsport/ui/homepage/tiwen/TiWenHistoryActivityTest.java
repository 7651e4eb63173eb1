/*
 * Tests TiWenHistoryActivity, opened from MainActivity's row, against rows written straight into
 * the temperature table. open() stores the device type in AppArgs, points RxJava's io scheduler at
 * the trampoline so loads finish synchronously, and idles the main looper. after() resets RxJava's
 * hooks so they cannot leak into other tests. Day pages are found by their date text among nested
 * fragments. The share test reads the exported spreadsheet back through the content URI it is
 * given.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.ui.MainActivity;
import com.rennotec.hardsport.utils.AppArgs;
import com.rennotec.hardsport.utils.DateUtils;
import com.rennotec.hardsport.utils.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class TiWenHistoryActivityTest {
    private final AppArgs args = AppArgs.getInstance(RuntimeEnvironment.getApplication());
    /**
     * today is read in TimeUtil's format when the test instance is built. It keys both the stored
     * rows and the day page that is looked up.
     */
    private final String today = TimeUtil.getCurrentDate();

    @After
    public void after() {
        RxJavaPlugins.reset();
    }

    private ActivityController<TiWenHistoryActivity> open(String type) {
        // The trampoline runs io work on the calling thread at once, so the data is loaded before
        // setup returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        args.setString("realDeviceType", type);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rowTiwen).performClick();
        ActivityController<TiWenHistoryActivity> c = Robolectric.buildActivity(TiWenHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private void store(String mac, String date, int minute, double temp) {
        // Values are bound as parameters, and deviceName is always R33.
        SqlHelper.getInstance().getWritableDatabase().execSQL("INSERT INTO temperature (deviceName, mac, date, minute, temp)"
                + " VALUES ('R33', ?, ?, ?, ?)", new Object[]{mac, date, minute, temp});
    }

    /** Min and max as the day page of date shows them. */
    private String minMax(TiWenHistoryActivity a, String date) {
        // Day pages are child fragments of the activity's fragments. The first page whose date
        // text matches is read, and null means no page showed that date.
        for (Fragment tab : a.getSupportFragmentManager().getFragments())
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                View v = page.getView();
                if (date.equals(text(v, R.id.txtDate)))
                    return text(v, R.id.txtMinHeart) + " " + text(v, R.id.txtMaxHeart);
            }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void dayPageShowsMinMax() throws Exception {
        MyApplication.deviceAddr = "AA:BB";
        // Readings of 38.0 and 36.1 give a minimum of 36.10 and a maximum of 38.00, shown with two
        // decimals and the degree unit.
        store("AA:BB", today, 600, 38.0);
        store("AA:BB", today, 700, 36.1);
        TiWenHistoryActivity a = open("R30A").get();
        assertEquals("36.10℃ 38.00℃", minMax(a, today));
        // A date with no stored rows shows dashes for both values.
        assertEquals("-- --", minMax(a, DateUtils.getBeforeDate(new Date(), -1)));

        // With weatherCUnit false the same readings show in Fahrenheit: 36.1×1.8+32 = 96.98 and
        // 38.0×1.8+32 = 100.40.
        args.setBoolean("weatherCUnit", false);
        assertEquals("96.98℉ 100.40℉", minMax(open("R30A").get(), today));
    }

    @Test
    public void closedPageDropsItsLoad() {
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of the thread's handler, so
        // the final check sees them.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<TiWenHistoryActivity> c = open("R30A");
        // The first open still used the trampoline. Swapping the handler now queues only the
        // recreated activity's load on the TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The queued load runs only after destroy. The test expects the load to have been dropped,
        // so no undeliverable error is recorded.
        c.pause().stop().destroy();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
    }

    @Test
    public void rightIcon() {
        // For type X1 the right icon is hidden.
        assertEquals(View.GONE, open("X1").get().findViewById(R.id.ivToolbarRight).getVisibility());
        Activity a = open("R30A").get();
        // For R30A the icon starts YeWenHistoryActivity and finishes this activity. shareWritesXls
        // shows that for R33 the same icon shares instead.
        a.findViewById(R.id.ivToolbarRight).performClick();
        assertEquals(YeWenHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareWritesXls() throws Exception {
        // The external storage state is set to mounted so the export is attempted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        args.setString("deviceName", "Band");
        store("AA:BB", today, 600, 36.5);
        // A row with another MAC and date checks that the export covers every stored row, not only
        // the current day's.
        store("CC:DD", "2024-01-02", 61, 37.25);
        ActivityController<TiWenHistoryActivity> c = open("R33");
        c.get().findViewById(R.id.ivToolbarRight).performClick();

        // The exported file's path is built from deviceName and today.
        File file = new File(c.get().getExternalFilesDir(""), "LogAcme/Band_" + today + "_temp.xls");
        // The started intent is a chooser that wraps the share intent in EXTRA_INTENT.
        Intent share = shadowOf(c.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The workbook is read through the content URI, so the provider behind it has to serve the
        // file.
        Sheet sheet = Workbook.getWorkbook(c.get().getContentResolver().openInputStream(uri)).getSheet(0);
        String rows = "";
        for (int r = 0; r < sheet.getRows(); r++)
            for (int i = 0; i < 4; i++)
                rows += sheet.getCell(i, r).getContents() + (i < 3 ? " " : "|");
        // Minute 600 prints as 10:00 and minute 61 as 01:01, with hours and minutes zero-padded.
        assertEquals("Name Mac Time Temperature|R33 AA:BB " + today + " 10:00 36.5|R33 CC:DD 2024-01-02 01:01 37.25|", rows);

        // After a pause and resume, the test expects the exported file to be deleted.
        c.pause().resume();
        assertFalse(file.exists());
    }
}
