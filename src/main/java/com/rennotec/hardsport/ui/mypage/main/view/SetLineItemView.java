/*
 * Inflates set_line_item into itself, sets the title once from the itemTitle attribute and keeps
 * txtValue for later setValue calls. setOnItemClick wraps a listener with no arguments around a
 * click on the whole row, and replaces any click listener set before.
 */
package com.rennotec.hardsport.ui.mypage.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennotec.hardsport.R;

/** A settings row: its title (attribute itemTitle) and a value, tapped as a whole. */
public class SetLineItemView extends LinearLayout {
    private final TextView txtValue;

    public SetLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.set_line_item, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SetLineItemView);
        ((TextView) findViewById(R.id.txtTitle)).setText(a.getString(R.styleable.SetLineItemView_itemTitle));
        // The TypedArray is recycled after its one read, as Android requires.
        a.recycle();
        txtValue = findViewById(R.id.txtValue);
    }

    public void setValue(String value) {
        txtValue.setText(value);
    }

    public void setOnItemClick(OnClickItemListener listener) {
        setOnClickListener(v -> listener.onClick());
    }

    public interface OnClickItemListener {
        void onClick();
    }
}
