/*
 * Each check loads a string array resource and tests whether the given type is one of its entries.
 * The array is reloaded on every call.
 */
package com.rennotec.hardsport.ui.configpage.main.view;

import android.content.Context;

import com.rennotec.hardsport.R;

import java.util.Arrays;

/** What each device type supports, from res/values/device_functions.xml. */
public class FunctionUiUtils {

    public static boolean isSupportYeWen(Context context, String type) {
        return has(context, R.array.yewen_device_types, type);
    }

    public static boolean isSupportTempShare(Context context, String type) {
        return has(context, R.array.temp_share_device_types, type);
    }

    public static boolean isSupportRealTemp(Context context, String type) {
        return has(context, R.array.real_temp_device_types, type);
    }

    private static boolean has(Context context, int arrayId, String type) {
        // contains compares with equals, so the type must match an entry exactly, including case
        // and spaces.
        return Arrays.asList(context.getResources().getStringArray(arrayId)).contains(type);
    }
}
