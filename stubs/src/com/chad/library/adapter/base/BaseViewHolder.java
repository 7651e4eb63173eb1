/*
 * Forwards the view to the viewholder-package class and adds nothing.
 */
package com.chad.library.adapter.base;

import android.view.View;

/**
 * Stand-in: the view holder under its 2.x package name, over the served 3.x one, which moved it
 * to com.chad.library.adapter.base.viewholder.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
