/*
 * Stands for a device reached through a parent connection rather than its own link. Commands get a
 * "#child" suffix and a fixed 500 ms timeout. Raw writes are wrapped by wrapChildData and written
 * through the parent, and every OTA entry point is handed to the parent's startOta. Setting a
 * child callback and reading device info only log a warning.
 */
package com.pelbedex.ble.bluetooth;

import com.pelbedex.ble.callback.PelbeDexBleChildCallback;
import com.pelbedex.ble.callback.PelbeDexBleOTACallback;
import com.pelbedex.ble.data.PelbeDexBleDevice;
import com.pelbedex.ble.utils.BleLog;

import java.io.File;

public class PelbeDexBleChildBluetooth extends PelbeDexBleBluetooth {
    public final PelbeDexBleBluetooth parentBluetooth;

    public PelbeDexBleChildBluetooth(PelbeDexBleDevice bleDevice, PelbeDexBleBluetooth parentBluetooth) {
        super(bleDevice, parentBluetooth);
        this.parentBluetooth = parentBluetooth;
    }

    /**
     * 发送命令
     *
     * @param cmd      命令数据
     * @param withRsp  是否需要应答
     * @param timeout  回复超时(子设备固定使用500)
     */
    @Override
    public final void enqueueCommand(String cmd, byte[] data, boolean withRsp,
                                     int timeout) {
        // The caller's timeout is ignored: a command "X" is queued as "X#child" with timeout 500.
        super.enqueueCommand(cmd.concat("#child"), data, withRsp, 500);
    }

    @Override
    public final void writeData(byte[] data) {
        // Each write is wrapped once here and then goes through the parent's writeData.
        data = wrapChildData(data);
        parentBluetooth.writeData(data);
    }

    public final PelbeDexBleBluetooth getParentBluetooth() {
        return parentBluetooth;
    }

    @Override
    public void otaUpdate(File otaFile, boolean checkDataPacket, int otaPacketSize,
                          PelbeDexBleOTACallback callback) {
        // All four OTA methods pass true as the third startOta argument. The first argument is
        // true in the fast variants and the second in the deviceType variants, which also pass
        // checkDataPacket as false; the checkDataPacket variants pass a null deviceType.
        parentBluetooth.startOta(false,
                false, true, otaFile, checkDataPacket, null, otaPacketSize, callback);
    }

    @Override
    public void otaUpdateFast(File otaFile, boolean checkDataPacket, int otaPacketSize,
                              PelbeDexBleOTACallback callback) {
        parentBluetooth.startOta(true,
                false, true, otaFile, checkDataPacket, null, otaPacketSize, callback);
    }

    @Override
    public void otaUpdate(File otaFile, String deviceType, int otaPacketSize,
                          PelbeDexBleOTACallback callback) {
        parentBluetooth.startOta(false,
                true, true, otaFile, false, deviceType, otaPacketSize, callback);
    }

    @Override
    public void otaUpdateFast(File otaFile, String deviceType, int otaPacketSize,
                              PelbeDexBleOTACallback callback) {
        parentBluetooth.startOta(true,
                true, true, otaFile, false, deviceType, otaPacketSize, callback);
    }

    @Override
    public void setChildCallback(PelbeDexBleChildCallback childCallback) {
        BleLog.w("child device not support setChildCallback()");
    }

    @Override
    public void readDeviceInfo() {
        BleLog.w("child device not support readDeviceInfo()");
    }

}
