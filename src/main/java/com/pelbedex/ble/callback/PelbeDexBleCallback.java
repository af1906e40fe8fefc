/*
 * Abstract listener for device events and command results. Subclasses must implement the four
 * abstract methods for readiness, BLE failure, command failure and stream data. Every other method
 * has an empty body, so a subclass overrides only the events it needs and the rest do nothing.
 * Some events come in overloaded forms, such as two onDeviceStorage and two onFormatStorage
 * signatures. Overriding one form does not receive calls made to the other.
 */
package com.pelbedex.ble.callback;

import com.pelbedex.ble.data.ErrorType;
import com.pelbedex.ble.data.PelbeDexOpusFormat;

public abstract class PelbeDexBleCallback {
    public abstract void onBlePrepared();

    public abstract void onBleFailed(ErrorType errorType);

    public abstract void onCommandFailed(String message);

    public void onPair(boolean paired) {
    }

    public void onUnpair(boolean paired) {
    }

    public void onBound(boolean feedbackForHost, boolean connected) {
    }

    public void onUnbound(boolean connected) {
    }

    public void onBleName(boolean result, String name) {
    }

    public void onAuthSN(String sn, String vendorId, String key, String iv) {
    }

    public void onQueryVersion(String firmwareVersion, String hardwareVersion) {
    }

    public void onBluetoothName(boolean result, String bluetoothName) {
    }

    public void onUpdateBattery(int level, int left, int right) {
    }

    public void onDeviceRecord(int type, int fileIndex, int length) {
    }

    public void onRecord(int type, int finishFlag, int fileIndex, int length, int offset,
                         int paragraph) {
    }

    public void onRecordWithSN(int type, int finishFlag, int fileIndex, int length, int offset,
                               int paragraph, int msgCount, String sn) {
    }

    public void onRecordExtended(int type, int finishFlag, PelbeDexOpusFormat format, int fileIndex,
                                 int length, int offset, String sn) {
    }

    /**
     * Abstract like the readiness and failure methods, so every subclass must handle stream data
     * even if it discards it.
     */
    public abstract void onStream(byte[] data, int formatCode, int length);

    public void onOffTime(boolean autoPowerOff, int timeMinutes) {
    }

    public void onMicGain(boolean dual, int left, int right, int center) {
    }

    public void onEDR(int state, String mac, String name) {
    }

    public void onFactory(boolean success) {
    }

    public void onFormatStorage(boolean success, long total, long available) {
    }

    /**
     * Two-value form; the four-value overload below is a separate method with its own empty
     * default.
     */
    public void onDeviceStorage(long total, long available) {
    }

    public void onDeviceStorage(long total, long available, long inUse, long reserved) {
    }

    public void onEQ(int mode) {
    }

    public void onRecordMark(int type, int flag, String name, int fileIndex, int length,
                             int offset) {
    }

    public void onFlashNote(int type, int fileIndex, String key, PelbeDexOpusFormat format) {
    }

    public void onEarPhoneBleStatus(boolean left, boolean right, boolean fastOta) {
    }

    public void onSwitch(int switchType) {
    }

    public void onPlay(int type) {
    }

    public void onButton(int button, int status) {
    }

    public void onCall(int state, String number) {
    }

    public void onSetVolume(int volume) {
    }

    public void onChargeStatus(int charging, int status, int left, int right) {
    }

    public void onANC(int ancMode) {
    }

    public void onCustom(String dataString, String nameString) {
    }

    /**
     * Overload distinct from the three-argument onFormatStorage above; overriding one does not
     * route calls of the other.
     */
    public void onFormatStorage(boolean stop, long total, long available, boolean needReboot,
                                long needTotal, long needAvailable) {
    }

    /** The device's information read from its read characteristic: its comma-separated fields. */
    public void onReadDeviceInfo(String... fields) {
    }
}
