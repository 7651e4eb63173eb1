/*
 * Binds TiWenHistoryActivity's four view fields to their views in the layout and clears them again
 * on unbind.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.widget.view.AppToolBar;
import com.rennotec.hardsport.ui.widget.view.EnhanceTabLayout;

public class TiWenHistoryActivity_ViewBinding implements Unbinder {
    private TiWenHistoryActivity target;

    /**
     * Each lookup requires the id to exist with the given type; otherwise the quoted field name is
     * used in the error message.
     */
    public TiWenHistoryActivity_ViewBinding(TiWenHistoryActivity target, View view) {
        this.target = target;

        target.tabCode = Utils.findRequiredViewAsType(view, R.id.tab_code, "field 'tabCode'", EnhanceTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AppToolBar.class);
        target.llParent = Utils.findRequiredViewAsType(view, R.id.llParent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TiWenHistoryActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCode = null;
        target.mViewPager = null;
        target.toolbar = null;
        target.llParent = null;
    }
}
