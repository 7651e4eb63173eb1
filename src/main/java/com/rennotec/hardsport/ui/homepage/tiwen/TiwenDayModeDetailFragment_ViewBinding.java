/*
 * Binds eight view fields of TiwenDayModeDetailFragment to their views inside the inflated page
 * and clears them again on unbind.
 */
package com.rennotec.hardsport.ui.homepage.tiwen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.homepage.tiwen.view.WenduDetailLineChart;
import com.rennotec.hardsport.ui.widget.view.MyTextView;

public class TiwenDayModeDetailFragment_ViewBinding implements Unbinder {

    private TiwenDayModeDetailFragment target;

    /**
     * The source is the view inflated in onCreateView. Every lookup requires its id to be present
     * with the stated type; otherwise the quoted field name appears in the error.
     */
    public TiwenDayModeDetailFragment_ViewBinding(TiwenDayModeDetailFragment target, View source) {
        this.target = target;

        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView
                .class);
        target.bodyLineChart = Utils.findRequiredViewAsType(source, R.id.bodyLineChart, "field " +
                "'bodyLineChart'", WenduDetailLineChart.class);
        target.txtMinHeart = Utils.findRequiredViewAsType(source, R.id.txtMinHeart, "field " +
                "'txtMinHeart'", MyTextView.class);
        target.txtMaxHeart = Utils.findRequiredViewAsType(source, R.id.txtMaxHeart, "field " +
                "'txtMaxHeart'", MyTextView.class);
        target.rlRealView = Utils.findRequiredViewAsType(source, R.id.rlRealView, "field 'rlRealView'", LinearLayout.class);
        target.txtTips = Utils.findRequiredViewAsType(source, R.id.txtTips, "field 'txtTips'", TextView.class);
        // The layout id shareLogo fills the field llShareLogo. The two names differ, so a rename
        // has to keep both sides matched.
        target.llShareLogo = Utils.findRequiredViewAsType(source, R.id.shareLogo, "field 'llShareLogo'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);

    }

    @Override
    public void unbind() {
        TiwenDayModeDetailFragment target = this.target;
        // A second unbind throws, because target is cleared the first time. onDestroyView unbinds
        // once per created view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.bodyLineChart = null;
        target.txtMinHeart = null;
        target.txtMaxHeart = null;
        target.rlRealView = null;
        target.txtTips = null;
        target.llShareLogo = null;
        target.scrollView = null;
    }
}
