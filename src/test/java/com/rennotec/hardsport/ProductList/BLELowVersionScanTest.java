/*
 * Runs BLELowVersionScan under Robolectric and feeds fake advertisement records to the callbacks
 * the scanner registered with the shadow Bluetooth adapter. It checks which records reach a
 * listener and with what factory name. It also checks that registering one listener twice still
 * delivers once, that removal stops delivery, that stopScan unregisters its callbacks, and that
 * BLE support follows the package manager's feature flag.
 */
package com.rennotec.hardsport.ProductList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.rennotec.hardsport.ProductNeed.Jinterface.DeviceScanInterfacer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BLELowVersionScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> factories = new ArrayList<>();
    private BLELowVersionScan scan;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // The scanner is a static singleton; clearing its instance field by reflection makes each
        // test build one bound to that test's application.
        Field instance = BLELowVersionScan.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        scan = BLELowVersionScan.getInstance(app);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private void advertise(byte[] record) {
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // Every callback the scanner registered is called directly, with a fixed address and rssi
        // -60, as if the device had advertised.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks())
            callback.onLeScan(device, -60, record);
    }

    @Test
    public void recordsReachListenersByMarker() {
        DeviceScanInterfacer listener = (device, factoryName, rssi, scanRecord) -> factories.add(factoryName);
        scan.addScanInterfacer(listener);
        scan.addScanInterfacer(listener);
        scan.startScan();
        advertise(new byte[]{0x02, 0x00, 0x00, 0x3F, (byte) 0xA3, (byte) 0xD9, 0x72, 0x37, 0x3F});
        advertise(new byte[]{(byte) 0xF9, 0x66, 0x31, (byte) 0xE6});
        advertise(new byte[]{0x01, (byte) 0xED, (byte) 0xAB, 0x02, (byte) 0xC5});
        advertise(new byte[]{0x01, 0x02, 0x03});
        advertise(new byte[0]);
        // Three of the five records reach the listener. The count is odd even though the listener
        // was added twice, so a repeated registration does not double delivery; no record, the
        // empty one included, throws.
        assertEquals(List.of("WINNER", "ODM", "ODM"), factories);
        scan.removeScanInterfacer(listener);
        advertise(new byte[]{(byte) 0xF9, 0x66, 0x31, (byte) 0xE6});
        // One removal stops all delivery: the size stays at 3.
        assertEquals(3, factories.size());

        scan.stopScan();
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void bleSupportNeedsTheFeature() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        assertTrue(scan.isBleSupported());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        assertFalse(scan.isBleSupported());
    }
}
