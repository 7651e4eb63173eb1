/*
 * Tells whether the build is the fitwinner flavour by comparing it with the flavor string
 * resource, read through HardSdk's context.
 */
package com.rennotec.hardsport.utils;

import com.rennotec.hardsport.ProductList.HardSdk;
import com.rennotec.hardsport.R;

/** The build's flavour, string resource flavor in res/values/config.xml. */
public class FlavorUtils {

    public static boolean isFitwinner() {
        return "fitwinner".equals(HardSdk.getInstance().getContext().getString(R.string.flavor));
    }
}
