/*
 * Binds TiwenDayStaticFragment's viewPager field to vp_day_statistica in the given view. It
 * throws, naming the field, if that view is missing or not a ViewPager. unbind nulls the field and
 * may be called only once.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;

public class TiwenDayStaticFragment_ViewBinding implements Unbinder {
    private TiwenDayStaticFragment target;

    public TiwenDayStaticFragment_ViewBinding(TiwenDayStaticFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_day_statistica, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TiwenDayStaticFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
