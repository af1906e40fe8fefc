// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// one command of a device's queue: its name (the reply's name), the bytes it writes, how many
// times it is sent when no reply comes (0: no reply is awaited) and how long each wait lasts.
package com.pelbedex.ble.task;

public abstract class BleCommandTask {
    public final String command;
    public final byte[] data;
    public final int retryCount;
    public final int delayTimeMs;

    public BleCommandTask(String command, byte[] data, int retryCount, int delayTimeMs) {
        this.command = command;
        this.data = data;
        this.retryCount = retryCount;
        this.delayTimeMs = delayTimeMs;
    }

    public abstract void executeCommand();
}
