/*
 * A single method, called once per scanned band, that also carries the signal strength (rssi) and
 * the raw advertisement bytes.
 */
package com.rennotec.hardsport.ProductNeed.Jinterface;

import android.bluetooth.BluetoothDevice;

/** Receives each scanned band, with the factory name that its advertisement marks. */
public interface DeviceScanInterfacer {
    void LeScanCallback(BluetoothDevice device, String factoryName, int rssi, byte[] scanRecord);
}
