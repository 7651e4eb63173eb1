/*
 * Puts ic_clear as the right compound drawable, and empties the text when a touch is released over
 * it.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.rennotec.hardsport.R;

/** An EditText with a clear icon at its right end; a tap on the icon empties it. */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getWidth() - getTotalPaddingRight() is where the drawable area starts. In a 400 px field
        // with 60 px of right padding and icon, a release at x 350 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
