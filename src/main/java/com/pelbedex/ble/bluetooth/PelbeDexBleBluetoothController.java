/*
 * Keeps the PelbeDexBleBluetooth object for each device key in three maps: connected BLE links,
 * wifi links, and links still connecting. The first two are BleLruHashMaps sized by BleManager's
 * maximum connection count, read once at construction; the connecting map is a plain HashMap.
 * Every access to the maps runs under the instance's monitor. Moving an object from connecting to
 * connected is left to callers, through removeConnectingBle and addBleBluetooth.
 */
package com.pelbedex.ble.bluetooth;

import com.pelbedex.ble.BleManager;
import com.pelbedex.ble.callback.PelbeDexBleCallback;
import com.pelbedex.ble.data.PelbeDexBleDevice;
import com.pelbedex.ble.utils.BleLruHashMap;

import java.util.HashMap;

/**
 * PelbeDexBle蓝牙总控
 */
public class PelbeDexBleBluetoothController {
    //  按最大连接数限制容量的蓝牙表
    public final BleLruHashMap<String, PelbeDexBleBluetooth> bleBluetooths;
    public final BleLruHashMap<String, PelbeDexBleBluetooth> wifiBluetooths;
    /**
     * Has no size limit, and entries stay until removeConnectingBle removes them.
     */
    public final HashMap<String, PelbeDexBleBluetooth> connectingBluetooths;
    /**
     * Passed to every PelbeDexBleBluetooth built by buildConnectingBle.
     */
    public final String appKey;

    public PelbeDexBleBluetoothController(String appKey) {
        bleBluetooths = new BleLruHashMap<>(BleManager.getInstance().getMaxConnectCount());
        wifiBluetooths = new BleLruHashMap<>(BleManager.getInstance().getMaxConnectCount());
        connectingBluetooths = new HashMap<>();
        this.appKey = appKey;
    }

    public synchronized void addBleBluetooth(PelbeDexBleBluetooth bleBluetooth) {
        // A second add under an existing key keeps the first object.
        if (bleBluetooth == null || bleBluetooths.containsKey(bleBluetooth.getDeviceKey())) return;
        bleBluetooths.put(bleBluetooth.getDeviceKey(), bleBluetooth);
    }

    public synchronized void addWifiBluetooth(PelbeDexBleBluetooth bleBluetooth) {
        if (bleBluetooth == null) return;
        // Unlike addBleBluetooth, a duplicate key is replaced by the new object.
        if (wifiBluetooths.containsKey(bleBluetooth.getDeviceKey())) {
            removeWifiBluetooth(bleBluetooth);
        }
        wifiBluetooths.put(bleBluetooth.getDeviceKey(), bleBluetooth);
    }

    public synchronized PelbeDexBleBluetooth buildConnectingBle(PelbeDexBleDevice bleDevice,
                                                              PelbeDexBleCallback callback) {
        // Connecting entries are looked up before connected ones, so repeated calls for one device
        // return the same object; bleDevice must be non-null. The nested isContainDevice call
        // enters the same monitor again, which Java allows.
        if (connectingBluetooths.containsKey(bleDevice.getKey())) {
            return connectingBluetooths.get(bleDevice.getKey());
        } else if (isContainDevice(bleDevice)) {
            return bleBluetooths.get(bleDevice.getKey());
        }
        PelbeDexBleBluetooth bleBluetooth = new PelbeDexBleBluetooth(bleDevice, appKey, callback);
        connectingBluetooths.put(bleBluetooth.getDeviceKey(), bleBluetooth);
        return bleBluetooth;
    }

    /**
     * Returns null for a null device or for a key not in the connected map.
     */
    public PelbeDexBleBluetooth getBleBluetooth(PelbeDexBleDevice bleDevice) {
        synchronized (this) {
            if (isContainDevice(bleDevice)) {
                return bleBluetooths.get(bleDevice.getKey());
            }
        }
        return null;
    }

    public PelbeDexBleBluetooth getWifiBluetooth(PelbeDexBleDevice bleDevice) {
        synchronized (this) {
            if (bleDevice != null && wifiBluetooths.containsKey(bleDevice.getKey())) {
                return wifiBluetooths.get(bleDevice.getKey());
            }
        }
        return null;
    }

    public boolean isContainDevice(PelbeDexBleDevice bleDevice) {
        synchronized (this) {
            if (bleDevice != null) {
                return bleBluetooths.containsKey(bleDevice.getKey());
            }
        }
        return false;
    }

    public synchronized void removeBleBluetooth(PelbeDexBleBluetooth bleBluetooth) {
        if (bleBluetooth == null) return;
        bleBluetooths.remove(bleBluetooth.getDeviceKey());
    }

    public synchronized void removeConnectingBle(PelbeDexBleBluetooth bleBluetooth) {
        if (bleBluetooth == null) return;
        connectingBluetooths.remove(bleBluetooth.getDeviceKey());
    }

    public synchronized void removeWifiBluetooth(PelbeDexBleBluetooth bleBluetooth) {
        if (bleBluetooth == null) return;
        wifiBluetooths.remove(bleBluetooth.getDeviceKey());
    }
}
