/*
 * A plain TextView subclass that adds no behaviour and is made only through the XML constructor.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's value text. */
public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
