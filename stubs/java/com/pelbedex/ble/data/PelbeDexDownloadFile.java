// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a file to download from a device: its serial number and the offset to start at.
package com.pelbedex.ble.data;

public class PelbeDexDownloadFile {
    public final int sn;
    public final int offset;

    public PelbeDexDownloadFile(int sn, int offset) {
        this.sn = sn;
        this.offset = offset;
    }

    public int getSn() {
        return sn;
    }

    public int getOffset() {
        return offset;
    }
}
