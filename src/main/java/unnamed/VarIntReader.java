/*
 * Reads a big-endian integer of 1 to 8 bytes whose length is the position of the first set bit in
 * the first byte. readVarInt returns -1 when no first byte can be read, 0 when that byte is zero,
 * and -2 when the length exceeds i.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {
    public static final long[] BIT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    public final byte[] buffer = new byte[8];
    public int length;
    public int state;

    /**
     * With z set, the length bit is removed. For bytes 0x41 0x23 the length is 2, so 0x41 loses 64
     * to give 0x01, and the result is 0x0123 = 291.
     */
    public static long decodeVarInt(int i, byte[] bArr, boolean z) {
        long j = bArr[0] & 255;
        if (z) {
            j &= ~BIT_MASKS[i - 1];
        }
        for (int i2 = 1; i2 < i; i2++) {
            j = (j << 8) | (bArr[i2] & 255);
        }
        return j;
    }

    public final long readVarInt(ReadRequest request, boolean z, boolean z2, int i) throws IOException {
        int iRead;
        int i2 = this.state;
        byte[] bArr = this.buffer;
        if (i2 == 0) {
            if (!request.tryReadFully(bArr, 0, 1, z)) {
                return -1L;
            }
            int i3 = 0;
            int i4 = bArr[0] & 255;
            while (true) {
                if (i3 >= 8) {
                    iRead = -1;
                    break;
                }
                if ((BIT_MASKS[i3] & i4) != 0) {
                    iRead = i3 + 1;
                    break;
                }
                i3++;
            }
            this.length = iRead;
            if (iRead == -1) {
                CoroutineErrors.log("No valid varint length mask found");
                return 0L;
            }
            // If readFully throws, state stays 1, so the next call reuses length without reading a
            // new first byte.
            this.state = 1;
        }
        int i5 = this.length;
        if (i5 > i) {
            this.state = 0;
            return -2L;
        }
        if (i5 != 1) {
            request.readFully(bArr, 1, i5 - 1);
        }
        this.state = 0;
        return decodeVarInt(this.length, bArr, z2);
    }
}
