/*
 * An AlertDialog that shows the guide_net_introduce message; its positive and negative buttons
 * call the listener's onOk and onCancel.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.rennotec.hardsport.R;

/** Offers the band's online guide: OK or Cancel. */
public class GuideViewDialog extends AlertDialog {

    public GuideViewDialog(Context context, OnItemClickValue listener) {
        super(context);
        setMessage(context.getString(R.string.guide_net_introduce));
        // AlertDialog closes itself after either button is pressed, so the listener need not
        // dismiss it.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> listener.onOk());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> listener.onCancel());
    }

    public interface OnItemClickValue {
        void onOk();

        void onCancel();
    }
}
