/*
 * Checks where SleepStaticActivity's day and month pagers open. open() takes the intent started by
 * MainActivity's row, optionally adds a selectedDate extra, and builds the activity from it.
 * page() reports the pager's current index together with the text its page fragment shows.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class SleepStaticActivityTest {

    /** Opens the screen from MainActivity's row, its intent carrying date when not null. */
    private static Activity open(String date) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rowSleepStatic).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // With a null date the extra is left out, which exercises the default.
        if (date != null) {
            intent.putExtra("selectedDate", date);
        }
        Activity activity = Robolectric.buildActivity(SleepStaticActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The pager's current page and what that page shows. */
    private static String page(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        // instantiateItem serves here as a lookup of the current position's fragment, and that
        // fragment's view is expected to be a TextView.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return pager.getCurrentItem() + " " + ((TextView) page.getView()).getText();
    }

    @Test
    public void withoutDateDayPagerShowsTodayAndMonthPagerThisMonth() {
        Activity activity = open(null);
        // The current date sits at index 999 in both pagers, and earlier dates come one index
        // lower per day. The next test shows this: three days back is index 996.
        assertEquals("999 " + LocalDate.now(), page(activity, R.id.vp_day_statistica));
        assertEquals("999 " + YearMonth.now(), page(activity, R.id.vp_month_statistical));
    }

    @Test
    public void dayPagerOpensAtTheSelectedDate() {
        // LocalDate.toString gives ISO yyyy-MM-dd, the format the extra is sent in and the page's
        // text is compared against.
        String date = LocalDate.now().minusDays(3).toString();
        assertEquals("996 " + date, page(open(date), R.id.vp_day_statistica));
    }
}
