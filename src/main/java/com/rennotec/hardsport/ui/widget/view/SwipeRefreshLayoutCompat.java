/*
 * A SwipeRefreshLayout subclass that adds nothing; it has only the XML constructor, so it is made
 * from layouts.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh layout. */
public class SwipeRefreshLayoutCompat extends SwipeRefreshLayout {

    public SwipeRefreshLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
