/*
 * Shows monthly sleep pages in a ViewPager of 1000 MonthFragment pages, each built from its
 * position index, and always opens on the last page.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseFragment;
import com.rennotec.hardsport.ui.homepage.sleep.view.MonthFragment;

public class MonthStatisticFragment extends BaseFragment {

    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.month_stati_fragemt, container, false);
        viewPager = view.findViewById(R.id.vp_month_statistical);
        ScreenSlidePagerAdapter viewpageradapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewpageradapter);
        // The only pages are 0 to 999, so ViewPager clamps 1000 to 999 and the pager opens on the
        // last page.
        viewPager.setCurrentItem(1000);
        return view;
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The page index is the only argument MonthFragment gets.
            return MonthFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Fixed count, and FragmentStatePagerAdapter keeps only saved state for pages scrolled
            // out of view.
            return 1000;
        }
    }
}
