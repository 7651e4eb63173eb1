/*
 * Builds two tabs, day and month, in an EnhanceTabLayout, and a ViewPager that pages
 * DayStatisticFragment and MonthStatisticFragment through CommunityAdapter. The page-change
 * listener moves the tab selection, and setupWithViewPager ties the tabs back to the pager.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseActivity;
import com.rennotec.hardsport.ui.adapter.CommunityAdapter;
import com.rennotec.hardsport.ui.widget.view.EnhanceTabLayout;

import java.util.Arrays;
import java.util.List;

/** Sleep statistics under day and month tabs. */
public class SleepStaticActivity extends BaseActivity {

    /** yyyy-MM-dd from the intent's "selectedDate"; empty means today. */
    public String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is set before any fragment restored there reads
        // it. It is null when the intent has no such extra.
        selectedDate = getIntent().getStringExtra("selectedDate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleepstatic);
        EnhanceTabLayout tabCode = findViewById(R.id.tab_code);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The same list gives both the tab labels and the page titles, so they share one order:
        // index 0 is day, index 1 is month.
        List<String> tabStrings = Arrays.asList(getString(R.string.day), getString(R.string.month));
        for (String tab : tabStrings) {
            tabCode.addTab(tab);
        }
        List<Fragment> fragments = Arrays.asList(new DayStatisticFragment(), new MonthStatisticFragment());
        viewPager.setAdapter(new CommunityAdapter(getSupportFragmentManager(), fragments, tabStrings));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCode.getTabLayout()));
        tabCode.setupWithViewPager(viewPager);
    }
}
