/*
 * Checks the ranging list on MainActivity's home page against the app's SQLite table. Tests insert
 * rows through SqlHelper's writable database and open MainActivity through open(), which idles the
 * main looper so start-up work has run. The first row is then read from the RecyclerView after a
 * forced layout. Other tests drive the swipe-refresh listener and the share icon, then read what
 * Robolectric recorded for toasts, EventBus posts and started activities.
 */
package com.rennotec.hardsport.ui.homepage.ranging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.R;
import com.rennotec.hardsport.app.MyApplication;
import com.rennotec.hardsport.db.SqlHelper;
import com.rennotec.hardsport.eventbus.StepChangeNotify;
import com.rennotec.hardsport.ui.MainActivity;
import com.rennotec.hardsport.ui.configpage.RangingShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RangingFragmentTest {
    /**
     * Counts the SyncData events this instance receives while it is registered. JUnit builds a new
     * instance for each test, so the count starts at 0 every time.
     */
    private int syncRequests;

    /**
     * Inserts one ranging row with only the device name, MAC and test time set.
     */
    private void store(String deviceName) {
        ContentValues values = new ContentValues();
        values.put("deviceName", deviceName);
        values.put("mac", "C1:02:03:04:05:06");
        values.put("testMomentTime", "2026-12-01 10:00");
        SqlHelper.getInstance().getWritableDatabase().insert("ranging", null, values);
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String firstRowName(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // RecyclerView creates child views only during layout. Measuring with unspecified specs
        // and laying out at 480×800 is what makes getChildAt(0) non-null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(0).findViewById(R.id.txtDeviceName)).getText().toString();
    }

    @Test
    public void storedRecordsShowAsRows() {
        // The row is stored before the activity opens, so the list's first load already finds it.
        store("R30A");
        MainActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.rlEmptyData).getVisibility());
        assertEquals("R30A", firstRowName(activity));
    }

    @Test
    public void emptyUntilTheSdkHandsOnFlag205() {
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlEmptyData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycleView).getVisibility());
        // A row stored after opening is not shown by itself. The test expects the list to reload
        // from the table only when HardSdk delivers callback flag 205.
        store("R911");
        HardSdk.getInstance().handleCallback(205, true, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycleView).getVisibility());
        assertEquals("R911", firstRowName(activity));
    }

    @Subscribe
    public void onSyncData(StepChangeNotify.SyncData event) {
        syncRequests++;
    }

    @Test
    public void refreshWithoutBandToastsAndStartsNoSync() throws Exception {
        // isConnected is a static field and keeps its value beyond this test. Setting it false
        // sends the refresh down the no-band path.
        MyApplication.isConnected = false;
        MainActivity activity = open();
        SwipeRefreshLayout layout = activity.findViewById(R.id.stepSwiperefreshlayout);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field. If the library renames that field, this line throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Registration spans only the onRefresh call. EventBus delivers on the posting thread by
        // default, so any sync request posted during the call is counted.
        EventBus.getDefault().register(this);
        // Refreshing is set true first, so the final assertFalse shows that the listener itself
        // stopped the spinner.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        EventBus.getDefault().unregister(this);
        assertEquals(activity.getString(R.string.bracelet_notlink), ShadowToast.getTextOfLatestToast());
        assertEquals(0, syncRequests);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void shareIconOpensRangingShare() {
        MainActivity activity = open();
        // Robolectric only records the started intent and does not launch it, so the test compares
        // its component class by name.
        activity.findViewById(R.id.ivShare).performClick();
        assertEquals(RangingShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
