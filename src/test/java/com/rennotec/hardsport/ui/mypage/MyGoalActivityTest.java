/*
 * Tests the goal screen's three rows: defaults on first open, values chosen through each row's
 * two-picker dialog, and saving. Saving must finish the activity, post one InfoChanged and show
 * the saved values on the next open. pick() sets picker positions rather than displayed values,
 * then presses OK.
 */
package com.rennotec.hardsport.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.eventbus.InfoChanged;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyGoalActivityTest {
    /**
     * Counts the InfoChanged events delivered while this instance is registered.
     */
    private int infoChanged;

    private static String value(MyGoalActivity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.txtValue)).getText().toString();
    }

    private static void pick(MyGoalActivity activity, int rowId, int valueIndex, int unitIndex) {
        activity.findViewById(rowId).performClick();
        // The dialog is taken as the latest one shown, so each pick must open its own dialog
        // before its pickers are set.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.pickerValue)).setValue(valueIndex);
        ((NumberPicker) dialog.findViewById(R.id.pickerUnit)).setValue(unitIndex);
        dialog.findViewById(R.id.btnOk).performClick();
    }

    @Subscribe
    public void onInfoChanged(InfoChanged event) {
        infoChanged++;
    }

    @Test
    public void defaultsShow() {
        MyGoalActivity activity = Robolectric.buildActivity(MyGoalActivity.class).setup().get();
        assertEquals("10000", value(activity, R.id.stepItemView));
        assertEquals("8 h", value(activity, R.id.sleepItemView));
        assertEquals("55 kg", value(activity, R.id.weightItemView));
    }

    @Test
    public void picksAreSavedAndShownAgainInTheirUnit() {
        ActivityController<MyGoalActivity> controller = Robolectric.buildActivity(MyGoalActivity.class).setup();
        MyGoalActivity activity = controller.get();
        // Step position 4 comes back as 5000 after reopening.
        pick(activity, R.id.stepItemView, 4, 0);
        // Weight position 100 with unit position 0 shows 120 lb, so unit 0 is pounds in this
        // dialog.
        pick(activity, R.id.weightItemView, 100, 0);
        assertEquals("120 lb", value(activity, R.id.weightItemView));
        EventBus.getDefault().register(this);
        // Registration spans both submit and destroy, so an event posted from either one counts;
        // exactly one is expected.
        activity.findViewById(R.id.subit).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        EventBus.getDefault().unregister(this);
        assertEquals(1, infoChanged);

        // A fresh activity reads the saved goals, and the weight keeps the pound unit that was
        // chosen.
        MyGoalActivity reopened = Robolectric.buildActivity(MyGoalActivity.class).setup().get();
        assertEquals("5000", value(reopened, R.id.stepItemView));
        assertEquals("120 lb", value(reopened, R.id.weightItemView));
    }
}
