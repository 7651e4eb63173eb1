/*
 * Builds a dialog with a value picker filled from the chosen Type's range, plus a unit picker that
 * is set up and shown only for Weight. The value strings are made once in the constructor and
 * indexed by the picker's position. btnOk passes the selection to the listener and then closes the
 * dialog.
 */
package com.rennotec.hardsport.ui.mypage.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.rennotec.hardsport.R;

/**
 * Picks a value of one type: steps, hours of sleep, or a weight with its unit. The listener gets
 * the value and, for a weight, the unit's index (0 pound, 1 kg); otherwise the value's index.
 */
public class PersonalSetDialog extends Dialog {

    public enum Type {
        Step(1000, 50000, 1000), Sleep(4, 12, 1), Weight(20, 300, 1);

        final int min, max, step;

        Type(int min, int max, int step) {
            this.min = min;
            this.max = max;
            this.step = step;
        }
    }

    public interface OnSelectItemValue {
        void onSelectItem(String value, int index);
    }

    public PersonalSetDialog(Context context, Type type, OnSelectItemValue listener) {
        super(context);
        setContentView(R.layout.dialog_personal_set);
        // There is one entry per step, with both ends included: Step gives (50000 - 1000) / 1000 +
        // 1 = 50 values, Sleep gives 9 (4 to 12) and Weight gives 281.
        String[] values = new String[(type.max - type.min) / type.step + 1];
        for (int i = 0; i < values.length; i++)
            values[i] = String.valueOf(type.min + i * type.step);
        NumberPicker pickerValue = findViewById(R.id.pickerValue);
        pickerValue.setDisplayedValues(values);
        // The minimum stays at the picker's default of 0, so positions 0 to length - 1 index
        // values directly.
        pickerValue.setMaxValue(values.length - 1);
        NumberPicker pickerUnit = findViewById(R.id.pickerUnit);
        if (type == Type.Weight) {
            pickerUnit.setDisplayedValues(new String[]{context.getString(R.string.pound), context.getString(R.string.kg)});
            pickerUnit.setMaxValue(1);
            pickerUnit.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            listener.onSelectItem(values[pickerValue.getValue()],
                    type == Type.Weight ? pickerUnit.getValue() : pickerValue.getValue());
            dismiss();
        });
    }
}
