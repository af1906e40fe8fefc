// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the phone's side of the GATT links, over Android's BluetoothGatt: connect (then discover the
// services), disconnect, write (split into packets of splitWriteNum bytes, one after the other),
// read, notify (the client configuration descriptor written), the MTU and the signal. Callbacks run on the
// main thread unless a notify callback asks otherwise; one GATT operation runs at a time a link.
package com.pelbedex.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelbedex.ble.callback.BleGattCallback;
import com.pelbedex.ble.callback.BleNotifyCallback;
import com.pelbedex.ble.callback.BleReadCallback;
import com.pelbedex.ble.callback.BleRssiCallback;
import com.pelbedex.ble.callback.BleWriteCallback;
import com.pelbedex.ble.callback.PelbeDexBleMtuCallback;
import com.pelbedex.ble.data.BleDevice;
import com.pelbedex.ble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("MissingPermission")
public final class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int MAX_CONNECT_COUNT = 7;
    private static final int MTU = 512;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Context context;
    private int splitWriteNum = 20;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public int getMaxConnectCount() {
        return MAX_CONNECT_COUNT;
    }

    public void setSplitWriteNum(int splitWriteNum) {
        if (splitWriteNum > 0) this.splitWriteNum = splitWriteNum;
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        Link old = links.remove(bleDevice.getKey());
        if (old != null) old.gatt.close();
        Link link = new Link(bleDevice, callback);
        links.put(bleDevice.getKey(), link);
        main.post(callback::onStartConnect);
        link.gatt = bleDevice.getDevice().connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
        if (link.gatt == null) {
            links.remove(bleDevice.getKey());
            main.post(() -> callback.onConnectFail(bleDevice, new BleException(-1, "connectGatt failed")));
        }
        return link.gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getKey());
        if (link != null) {
            link.activeDisconnect = true;
            link.gatt.disconnect();
        }
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Link link = links.get(bleDevice.getKey());
        return link == null ? null : link.gatt;
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        BluetoothGatt gatt = getBluetoothGatt(bleDevice);
        return gatt == null ? new ArrayList<>() : gatt.getServices();
    }

    public List<BluetoothGattCharacteristic> getBluetoothGattCharacteristics(BluetoothGattService service) {
        return service.getCharacteristics();
    }

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        write(bleDevice, serviceUuid, characteristicUuid, data, true, true, 0, callback);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, boolean split, BleWriteCallback callback) {
        write(bleDevice, serviceUuid, characteristicUuid, data, split, true, 0, callback);
    }

    /**
     * split: in packets of splitWriteNum bytes, else whole. Each packet is written when the one
     * before it is answered (sendNextWhenLastSuccess and the interval change nothing more here).
     */
    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        int size = split ? splitWriteNum : Math.max(1, data.length);
        Link link = links.get(bleDevice.getKey());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, characteristicUuid);
        if (c == null) {
            main.post(() -> callback.onWriteFailure(new BleException(-1, "characteristic not found")));
            return;
        }
        int total = Math.max(1, (data.length + size - 1) / size);
        for (int i = 0; i < total; i++) {
            byte[] packet = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
            int current = i + 1;
            link.enqueue(() -> {
                link.onWrite = status -> main.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) callback.onWriteSuccess(current, total, packet);
                    else callback.onWriteFailure(new BleException(status, "write failed"));
                });
                c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                c.setValue(packet);
                return started(link.gatt.writeCharacteristic(c), () -> link.onWrite.on(BluetoothGatt.GATT_FAILURE));
            });
        }
    }

    public void read(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        Link link = links.get(bleDevice.getKey());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, characteristicUuid);
        if (c == null) {
            main.post(() -> callback.onReadFailure(new BleException(-1, "characteristic not found")));
            return;
        }
        link.enqueue(() -> {
            link.onRead = (status, value) -> main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onReadSuccess(value);
                else callback.onReadFailure(new BleException(status, "read failed"));
            });
            return started(link.gatt.readCharacteristic(c), () -> link.onRead.on(BluetoothGatt.GATT_FAILURE, null));
        });
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        setNotify(bleDevice, serviceUuid, characteristicUuid, callback);
    }

    public void stopNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        setNotify(bleDevice, serviceUuid, characteristicUuid, null);
    }

    private void setNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        Link link = links.get(bleDevice.getKey());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, characteristicUuid);
        if (c == null) {
            if (callback != null) main.post(() -> callback.onNotifyFailure(new BleException(-1, "characteristic not found")));
            return;
        }
        link.enqueue(() -> {
            boolean on = callback != null;
            if (on) link.notifyCallbacks.put(c.getUuid(), callback);
            else link.notifyCallbacks.remove(c.getUuid());
            link.gatt.setCharacteristicNotification(c, on);
            BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
            if (d == null) {
                if (on) main.post(callback::onNotifySuccess);
                return false;
            }
            link.onDescriptor = status -> {
                if (!on) return;
                main.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) callback.onNotifySuccess();
                    else callback.onNotifyFailure(new BleException(status, "notify failed"));
                });
            };
            d.setValue(on ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            return started(link.gatt.writeDescriptor(d), () -> link.onDescriptor.on(BluetoothGatt.GATT_FAILURE));
        });
    }

    public void setMtu(BleDevice bleDevice, com.pelbedex.ble.callback.PelbeDexBleMtuCallback callback) {
        Link link = links.get(bleDevice.getKey());
        if (link == null) {
            main.post(() -> callback.onFailure(new BleException(-1, "not connected")));
            return;
        }
        link.enqueue(() -> {
            link.onMtu = (status, mtu) -> main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onMtuChanged(mtu);
                else callback.onFailure(new BleException(status, "mtu failed"));
            });
            return started(link.gatt.requestMtu(MTU), () -> link.onMtu.on(BluetoothGatt.GATT_FAILURE, 0));
        });
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        Link link = links.get(bleDevice.getKey());
        if (link == null) {
            main.post(() -> callback.onRssiFailure(new BleException(-1, "not connected")));
            return;
        }
        link.enqueue(() -> {
            link.onRssi = (status, rssi) -> main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onRssiSuccess(rssi);
                else callback.onRssiFailure(new BleException(status, "rssi failed"));
            });
            return started(link.gatt.readRemoteRssi(), () -> link.onRssi.on(BluetoothGatt.GATT_FAILURE, 0));
        });
    }

    /** A GATT call's outcome: when the phone refused it, its failure is reported and no answer follows. */
    private static boolean started(boolean accepted, Runnable failure) {
        if (!accepted) failure.run();
        return accepted;
    }

    private interface Op {
        /** Starts the operation; false when it completes at once (no GATT answer follows). */
        boolean start();
    }

    private interface StatusHandler {
        void on(int status);
    }

    private interface ValueHandler<T> {
        void on(int status, T value);
    }

    private final class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();
        final java.util.ArrayDeque<Op> ops = new java.util.ArrayDeque<>();
        BluetoothGatt gatt;
        boolean activeDisconnect, connected, busy;
        StatusHandler onWrite, onDescriptor;
        ValueHandler<byte[]> onRead;
        ValueHandler<Integer> onMtu, onRssi;

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService s = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        synchronized void enqueue(Op op) {
            ops.add(op);
            if (!busy) next();
        }

        /** Starts the next operation; an answer may come while it starts (and start the one after). */
        synchronized void next() {
            Op op;
            while ((op = ops.poll()) != null) {
                busy = true;
                if (op.start()) return;
            }
            busy = false;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                g.discoverServices();
                return;
            }
            if (newState != BluetoothProfile.STATE_DISCONNECTED) return;
            links.remove(device.getKey(), this);
            synchronized (this) {
                ops.clear();
                busy = false;
            }
            g.close();
            if (connected) {
                main.post(() -> callback.onDisConnected(activeDisconnect, device, g, status));
            } else {
                main.post(() -> callback.onConnectFail(device, new BleException(status, "connect failed")));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> callback.onConnectSuccess(device, g, status));
            } else {
                activeDisconnect = true;
                g.disconnect();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (onWrite != null) onWrite.on(status);
            next();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (onRead != null) onRead.on(status, c.getValue());
            next();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (onDescriptor != null) onDescriptor.on(status);
            next();
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (onMtu != null) onMtu.on(status, mtu);
            next();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            if (onRssi != null) onRssi.on(status, rssi);
            next();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            BleNotifyCallback cb = notifyCallbacks.get(c.getUuid());
            if (cb == null) return;
            byte[] value = c.getValue();
            if (cb.isNoMainThread()) cb.onCharacteristicChanged(value);
            else main.post(() -> cb.onCharacteristicChanged(value));
        }
    }
}
