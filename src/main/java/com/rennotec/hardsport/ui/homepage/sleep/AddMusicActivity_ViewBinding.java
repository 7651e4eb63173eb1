/*
 * Takes an AddMusicActivity and its root view, fills the activity's listview, txtCancel, txtSure
 * and searchMusic fields, and puts click listeners on the two text buttons. unbind clears those
 * fields and listeners again. Every lookup is required: a missing id or a wrong view type throws
 * at bind time, with the quoted field name in the message. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.widget.view.ClearEditText;

/** ButterKnife binding for AddMusicActivity; Cancel and Sure call cancel() and sure(). */
public class AddMusicActivity_ViewBinding implements Unbinder {
    private AddMusicActivity target;
    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View viewCancel;
    private View viewSure;

    public AddMusicActivity_ViewBinding(final AddMusicActivity target, View source) {
        this.target = target;

        View view;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'cancel'");
        target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
        viewCancel = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the first
        // one is handled, so a quick double tap calls cancel() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSure, "field 'txtSure' and method 'sure'");
        target.txtSure = Utils.castView(view, R.id.txtSure, "field 'txtSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
        target.searchMusic = Utils.findRequiredViewAsType(source, R.id.searchMusic, "field 'searchMusic'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        AddMusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated unbind meets the null check above
        // and throws.
        this.target = null;

        target.listview = null;
        target.txtCancel = null;
        target.txtSure = null;
        target.searchMusic = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
