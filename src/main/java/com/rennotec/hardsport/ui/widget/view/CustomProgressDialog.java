/*
 * Keeps at most one progress dialog in a static field. show closes and drops the current one
 * before opening a new one on the given context. dissmiss clears the field whether or not it could
 * close the dialog.
 */
package com.rennotec.hardsport.ui.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.rennotec.hardsport.ProductList.HardSdk;

/** The app's one progress dialog: show opens it (closing any earlier one), dissmiss closes it. */
public class CustomProgressDialog extends Dialog {
    private static CustomProgressDialog dialog;

    private CustomProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static void show(Context context, boolean cancelable) {
        dissmiss();
        dialog = new CustomProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** A dialog of an earlier application (an earlier test under Robolectric) is dropped, not dismissed. */
    public static void dissmiss() {
        if (dialog != null && dialog.isShowing() && dialog.getContext().getApplicationContext() == HardSdk.getInstance().getContext())
            dialog.dismiss();
        // The field is cleared even when nothing was dismissed, so the next show starts fresh.
        dialog = null;
    }
}
