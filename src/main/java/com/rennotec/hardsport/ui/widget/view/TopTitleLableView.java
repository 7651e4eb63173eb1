/*
 * A TextView whose only addition is setLabelTitleValue, which sets its text; it is built from XML
 * attributes.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Title bar holding a label. */
public class TopTitleLableView extends TextView {

    public TopTitleLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelTitleValue(String title) {
        setText(title);
    }
}
