/*
 * Cuts a float to two decimals as text. Going through Float.toString uses the float's short form,
 * so 2.3f gives 2.30, not 2.29.
 */
package com.rennotec.hardsport.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MCommonUtil {

    /** Two decimals, cut rather than rounded: 36.567 gives "36.56". */
    public static String keepTwoDecimalStringNoRound(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
