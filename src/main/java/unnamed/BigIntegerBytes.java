/*
 * Turns a BigInteger's two's-complement bytes into exactly i bytes: extra leading bytes are cut,
 * and short arrays are left-padded with zeros.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerBytes {
    public static byte[] toFixedLength(int i, BigInteger bigInteger) {
        byte[] byteArray = bigInteger.toByteArray();
        // For example, 255 gives {0x00, 0xFF}, and with i = 1 only {0xFF} is kept.
        if (i < byteArray.length) {
            byte[] bArr = new byte[i];
            System.arraycopy(byteArray, byteArray.length - i, bArr, 0, i);
            return bArr;
        }
        if (i <= byteArray.length) {
            return byteArray;
        }
        byte[] bArr2 = new byte[i];
        System.arraycopy(byteArray, 0, bArr2, i - byteArray.length, byteArray.length);
        return bArr2;
    }
}
