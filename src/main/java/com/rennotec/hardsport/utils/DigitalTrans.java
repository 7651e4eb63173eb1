/*
 * Formats bytes as hex text. Masking with 0xFF makes a byte such as -1 print as FF rather than a
 * sign-extended value.
 */
package com.rennotec.hardsport.utils;

public class DigitalTrans {

    /** Upper-case hex of the bytes, two digits each; empty for null. */
    public static String byteArrHexToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
