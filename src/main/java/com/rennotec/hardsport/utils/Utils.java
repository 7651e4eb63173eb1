package com.rennotec.hardsport.utils;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** °C to °F. */
    public static float getFWeatherByCUnit(float c) {
        return c * 9 / 5 + 32;
    }
}
