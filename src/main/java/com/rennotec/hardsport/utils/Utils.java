/*
 * Small helpers: a short toast, a check of a device type against the net_introduce_types array,
 * and a Celsius to Fahrenheit conversion in decimal arithmetic.
 */
package com.rennotec.hardsport.utils;

import android.content.Context;
import android.widget.Toast;

import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.R;

import java.math.BigDecimal;
import java.util.Arrays;

public class Utils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Whether the device type has an online guide (res/values/net_introduce.xml). */
    public static boolean isHaveNetIntroduce(String deviceType) {
        return Arrays.asList(HardSdk.getInstance().getContext().getResources()
                .getStringArray(R.array.net_introduce_types)).contains(deviceType);
    }

    /** °C to °F, worked out on the reading as written (36.1 gives 96.98). */
    public static float getFWeatherByCUnit(float c) {
        // Using BigDecimal on the float's text avoids binary error: 36.1 × 1.8 = 64.98, plus 32 is
        // 96.98, which is then turned back into a float.
        return new BigDecimal(Float.toString(c)).multiply(new BigDecimal("1.8")).add(new BigDecimal(32)).floatValue();
    }
}
