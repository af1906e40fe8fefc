/*
 * Abstract listener for notification events: setup success, setup failure with a BleException, and
 * each changed value as bytes; noMainThread stays false unless the constructor sets it.
 */
package com.pelbedex.ble.callback;

import com.pelbedex.ble.exception.BleException;

public abstract class BleNotifyCallback extends BleBaseCallback {

    public boolean noMainThread;

    public BleNotifyCallback() {
    }

    public BleNotifyCallback(boolean noMainThread) {
        this.noMainThread = noMainThread;
    }

    public boolean isNoMainThread() {
        return noMainThread;
    }

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
