/*
 * Connects JieshiShouhuanActivity's fields to views of its layout, and clears them again. The
 * constructor looks up each view by id and assigns it to the field, and unbind nulls the same
 * fields. If an id is missing, or its view is of another type, the constructor throws and names
 * the field.
 */
package com.rennotec.hardsport.ui.mypage;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.widget.view.LoadErrorView;
import com.rennotec.hardsport.ui.widget.view.TopTitleLableView;

/** ButterKnife binding for JieshiShouhuanActivity; every view is required. */
public class JieshiShouhuanActivity_ViewBinding implements Unbinder {
    private JieshiShouhuanActivity target;

    public JieshiShouhuanActivity_ViewBinding(JieshiShouhuanActivity target, View view) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(view, R.id.topTitle, "field 'topTitle'", TopTitleLableView.class);
        target.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        target.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", LoadErrorView.class);
    }

    @Override
    public void unbind() {
        JieshiShouhuanActivity target = this.target;
        // A second unbind throws rather than passing silently, because the first one nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.webview = null;
        target.loadErrorView = null;
    }
}
