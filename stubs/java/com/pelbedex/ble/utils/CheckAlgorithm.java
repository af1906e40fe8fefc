// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the check sum of a data packet: CRC-32 from protocol 18 (version18), else the sum of its bytes.
package com.pelbedex.ble.utils;

import java.util.zip.CRC32;

public final class CheckAlgorithm {
    private CheckAlgorithm() {
    }

    public static long checkData(boolean version18, byte[] data) {
        if (version18) {
            CRC32 crc = new CRC32();
            crc.update(data);
            return crc.getValue();
        }
        long sum = 0;
        for (byte b : data) sum += b & 0xFF;
        return sum & 0xFFFF;
    }
}
