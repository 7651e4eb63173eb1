/*
 * HardSdk.handleCallback calls every registered implementation with each result's flag and
 * outcome.
 */
package com.rennotec.hardsport.ProductNeed.Jinterface;

/** A result that the band layer hands on through HardSdk. */
public interface SimpleIHardSdkCallback {
    void onCallbackResult(int flag, boolean success, Object object);
}
