/*
 * Inflates load_error_view into itself; setOnReLoadView attaches the caller's listener to
 * btnReload.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rennotec.hardsport.R;

/** Shown where a page failed to load: a message and a reload button. */
public class LoadErrorView extends LinearLayout {

    public LoadErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.load_error_view, this);
    }

    public void setOnReLoadView(View.OnClickListener listener) {
        // The button is looked up on each call, and a later call replaces the earlier listener.
        findViewById(R.id.btnReload).setOnClickListener(listener);
    }
}
