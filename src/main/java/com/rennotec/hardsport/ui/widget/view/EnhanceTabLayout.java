/*
 * Wraps a TabLayout that it creates itself, full width and as tall as its content, and exposes it
 * through getTabLayout.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A TabLayout whose tabs are added by text and kept when a pager is attached. */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void addTab(String text) {
        tabLayout.addTab(tabLayout.newTab().setText(text));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /** A selected tab moves the pager. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Only the tab-to-pager direction is wired: nothing here moves the selected tab when the
        // pager is swiped, and tabs added by addTab stay as they are.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
