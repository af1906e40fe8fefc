// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a recording's Opus format as a device reports it in one number: the sample rate in its low 32
// bits, the channel count above them.
package com.pelbedex.ble.data;

public class PelbeDexOpusFormat {
    public final int sampleRate;
    public final int channels;

    public PelbeDexOpusFormat(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public static PelbeDexOpusFormat convert(long value) {
        return new PelbeDexOpusFormat((int) (value & 0xFFFFFFFFL), (int) ((value >>> 32) & 0xFF));
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }
}
