/*
 * Inflates app_tool_bar into itself, finds the title and both icons once, and sets the title from
 * the toolbarTitle attribute. The other methods only act on those three views: the title colour, a
 * click listener for each icon, the right icon's image and whether it shows.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennotec.hardsport.R;

/** Title bar: a left icon, its title (attribute toolbarTitle) and a right icon, hidden until shown. */
public class AppToolBar extends RelativeLayout {
    private final TextView txtTitle;
    private final ImageView ivLeft;
    private final ImageView ivRight;

    public AppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.app_tool_bar, this);
        txtTitle = findViewById(R.id.txtToolbarTitle);
        ivLeft = findViewById(R.id.ivToolbarLeft);
        ivRight = findViewById(R.id.ivToolbarRight);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar);
        // If toolbarTitle is absent, it reads as null, which setText shows as empty text.
        txtTitle.setText(a.getString(R.styleable.AppToolBar_toolbarTitle));
        a.recycle();
    }

    public void setTitleColor(int color) {
        txtTitle.setTextColor(color);
    }

    public void setOnLeftIconClickEvent(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setOnRightIconClickEvent(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setShowRight(boolean show) {
        // GONE is used rather than INVISIBLE, so a hidden icon takes no room in the layout.
        ivRight.setVisibility(show ? VISIBLE : GONE);
    }
}
