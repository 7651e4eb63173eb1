/*
 * Filters Bluetooth LE advertisements through the legacy LeScanCallback API and passes matching
 * devices on to registered listeners. One shared instance holds the adapter, a single scan
 * callback object and a copy-on-write listener list. startScan registers that callback, and each
 * advertisement goes through handleScanResult, which looks for vendor markers in the scan record's
 * text and tags the device with a factory name. stopScan then unregisters the same callback.
 */
package com.rennotec.hardsport.ProductList;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.rennotec.hardsport.ProductNeed.Jinterface.DeviceScanInterfacer;
import com.rennotec.hardsport.utils.DigitalTrans;
import com.rennotec.hardsport.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ble Device scan functionality Very Old version implementation.
 *
 */
public class BLELowVersionScan {

    private static BLELowVersionScan instance;
    private static final String TAG = BLELowVersionScan.class.getSimpleName();

    private Context context;
    private BluetoothAdapter bluetoothAdapter;

    //扫描结果监听器
    private List<DeviceScanInterfacer> interfacers = new CopyOnWriteArrayList<>();

    /**
     * 获取单例对象
     *
     * @param context context
     * @return instance
     */
    public static BLELowVersionScan getInstance(Context context) {
        // The first caller's Context is kept for the life of the process; later calls return the
        // existing instance and ignore their argument.
        if (instance == null)
            instance = new BLELowVersionScan(context);
        return instance;
    }
    /** 蓝牙扫描回调 (LeScanCallback API) */
    private BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> {
        // 处理扫描的设备

        handleScanResult(device, rssi, scanRecord);
    };

    private BLELowVersionScan(Context context) {
        this.context = context;
        // Initializes Bluetooth adapter.
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter can return null on hardware without Bluetooth; isBleSupported reports that
        // case, while startScan and stopScan fall back to the default adapter.
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * 扫描结果回调 处理函数
     *
     * @param device
     * @param rssi
     * @param scanRecord
     */
    private void handleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {

        // The advertisement bytes are turned into text so that vendor markers can be matched with
        // contains(); an empty result leaves nothing to match, so the record is dropped.
        String bleHardUUID = DigitalTrans.byteArrHexToString(scanRecord);

        if (TextUtils.isEmpty(bleHardUUID)) {
            return;
        }

        boolean isBleSupport = false;
        String factoryName = "ODM";

        // 根据广播数据中的标识判断厂商
        if (bleHardUUID.contains("00003FA3D972373F")) {
            // This check runs first, so a record carrying this marker and one of the other two is
            // tagged WINNER rather than ODM.
            isBleSupport = true;
            factoryName = "WINNER";
        } else if (bleHardUUID.contains("F96631E6") ||
                bleHardUUID.contains("EDAB02C5")) {
            isBleSupport = true;
        }

        if (!isBleSupport)
            return;

        // A CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes
        // listeners inside its callback neither disturbs this loop nor throws
        // ConcurrentModificationException.
        for (DeviceScanInterfacer interfacer : interfacers) {
            interfacer.LeScanCallback(device, factoryName, rssi, scanRecord);
        }
    }




    /**
     * Check if bluetooth is supported on this hardware platform
     *
     * @return indicate whether bluetooth is supported or not
     */
    public boolean isBleSupported() {
        // The device needs both the LE system feature and a non-null adapter; hardware with
        // classic Bluetooth only returns false.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        if (bluetoothAdapter != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Add scan interfaces
     *
     * @param interfacer the interface to be added
     */
    public void addScanInterfacer(DeviceScanInterfacer interfacer) {
        // The contains check keeps each listener in the list once, so it gets one callback per
        // matching advertisement.
        if (interfacers != null && !interfacers.contains(interfacer))
            interfacers.add(interfacer);
    }

    /**
     * Remove scan interfaces
     *
     * @param interfacer the interface to be removed
     */
    public void removeScanInterfacer(DeviceScanInterfacer interfacer) {
        interfacers.remove(interfacer);
    }



    /**
     * Starting scan
     */
    public void startScan() {
        LogUtil.d(TAG, "startScan: run" );
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // The same scanCallback object goes to stopLeScan, which is how the adapter knows which
        // scan to end.
        bluetoothAdapter.startLeScan(scanCallback);
    }

    /**
     * Stoping scan
     */
    public void stopScan() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        bluetoothAdapter.stopLeScan(scanCallback);
    }
}
