/*
 * Connects LogoutActivity's toolbar and user-name fields to its layout, and sends taps on
 * btnLogout to the activity's onViewClicked. The button is kept in viewBtnLogout only so that
 * unbind can remove its listener; it is not a field of the activity.
 */
package com.rennotec.hardsport.ui.mypage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.widget.view.AppToolBar;

/** ButterKnife binding for LogoutActivity: its views are required, and btnLogout calls onViewClicked. */
public class LogoutActivity_ViewBinding implements Unbinder {
    private LogoutActivity target;
    private View viewBtnLogout;

    public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolBar.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
        viewBtnLogout = view;
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before it
        // re-enables itself, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LogoutActivity target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtUserName = null;
        // Clearing the listener drops the click path's reference to the activity that was unbound.
        viewBtnLogout.setOnClickListener(null);
        viewBtnLogout = null;
    }
}
