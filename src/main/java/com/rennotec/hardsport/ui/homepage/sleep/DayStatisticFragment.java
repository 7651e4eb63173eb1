/*
 * Shows day-by-day sleep pages in a ViewPager with a fixed count of 1000, each page a DayFragment
 * built only from its position. onAttach copies selectedDate from the host SleepStaticActivity,
 * and onCreateView uses it to choose the opening page relative to today's date.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseFragment;
import com.rennotec.hardsport.ui.homepage.sleep.view.DayFragment;
import com.rennotec.hardsport.utils.DateUtils;
import com.rennotec.hardsport.utils.TimeUtil;

import java.text.ParseException;

public class DayStatisticFragment extends BaseFragment {

    ViewPager viewPager;
    String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.day_sleep_statisc_viewpager, container, false);
        viewPager = view.findViewById(R.id.vp_day_statistica);
        ScreenSlidePagerAdapter viewpageradapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewpageradapter);

        // A null or empty selected date falls back to today.
        if (TextUtils.isEmpty(date)) {
            date = TimeUtil.getCurrentDate();
        }
        int daysBetween = 0;
        try {
            daysBetween = DateUtils.daysBetween(date, TimeUtil.getCurrentDate());
            // ViewPager clamps an index past the last page, so 1000 opens page 999. With
            // daysBetween 0 the item is 1000 - 0 - 1 = 999, and with 3 it is 996.
            if (daysBetween < 0) {
                viewPager.setCurrentItem(1000);
            } else {
                viewPager.setCurrentItem(1000 - daysBetween - 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a SleepStaticActivity, or this cast throws ClassCastException.
        date = ((SleepStaticActivity) getActivity()).selectedDate;
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The page index is all DayFragment receives; page 999 is the one shown when the
            // selected date is today.
            return DayFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // FragmentStatePagerAdapter keeps only the saved state of pages that have been
            // scrolled away, not their fragments, so 1000 pages do not mean 1000 live fragments.
            return 1000;
        }
    }
}
