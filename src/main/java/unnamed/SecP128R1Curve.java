/*
 * Describes one elliptic curve for the scf.b framework. The constructor fills the curve parameters
 * from fxh.a constants and converts two of them into field elements with i. i checks the range,
 * splits the value into four 32-bit words, and subtracts v1v.b once when r6.c allows. Points are
 * created as rns, with one shared infinity point.
 */
package unnamed;

import java.math.BigInteger;

public final class SecP128R1Curve extends scf.b {
    /**
     * Its bit length is what j reports.
     */
    public static final BigInteger ORDER = new BigInteger(1, fxh.a(""));
    public final rns infinity = new rns(this, null, null, false);

    public SecP128R1Curve() {
        super(ORDER);
        this.b_3 = i(new BigInteger(1, fxh.a("")));
        this.c = i(new BigInteger(1, fxh.a("")));
        this.d = new BigInteger(1, fxh.a(""));
        this.e = BigInteger.valueOf(1L);
        this.f = 2;
    }

    @Override
    public final scf a() {
        return new SecP128R1Curve();
    }

    @Override
    public final fef d(fdf fieldElement, fdf fieldElement2, boolean z) {
        return new rns(this, fieldElement, fieldElement2, z);
    }

    @Override
    public final fef e(fdf fieldElement, fdf fieldElement2, fdf[] fieldElementArr, boolean z) {
        return new rns(this, fieldElement, fieldElement2, fieldElementArr, z);
    }

    @Override
    public final fdf i(BigInteger bigInteger) {
        pns element = new pns(0);
        // Rejects null, negative values and anything not below pns.h by logging an error and
        // returning null.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(pns.h) >= 0) {
            Logger2.error("x value invalid for SecP128R1FieldElement");
            return null;
        }
        if (bigInteger.signum() >= 0 && bigInteger.bitLength() <= 128) {
            int[] iArr = new int[4];
            int i = 0;
            // Least significant word first, so 2^32 + 7 gives 7, 1, 0, 0. The bitLength check
            // keeps this to four words.
            while (bigInteger.signum() != 0) {
                iArr[i] = bigInteger.intValue();
                bigInteger = bigInteger.shiftRight(32);
                i++;
            }
            // Passes only when the top word is at least 0xFFFFFFFC, so r6.c runs only for values
            // in that range.
            if (iArr[3] >>> 1 >= 2147483646) {
                int[] iArr2 = v1v.b;
                if (r6.c(iArr, iArr2)) {
                    long j = (iArr[0] & 4294967295L) - (iArr2[0] & 4294967295L);
                    iArr[0] = (int) j;
                    // Word-by-word subtraction: j >> 32 is 0 or -1, carrying the borrow into the
                    // next word.
                    long j2 = (iArr[1] & 4294967295L) - (iArr2[1] & 4294967295L) + (j >> 32);
                    iArr[1] = (int) j2;
                    long j3 = (iArr[2] & 4294967295L) - (iArr2[2] & 4294967295L) + (j2 >> 32);
                    iArr[2] = (int) j3;
                    iArr[3] = (int) ((iArr[3] & 4294967295L) - (iArr2[3] & 4294967295L) + (j3 >> 32));
                }
            }
            element.g = iArr;
            return element;
        }
        Errors.invalidArgument();
        return null;
    }

    @Override
    public final int j() {
        return ORDER.bitLength();
    }

    @Override
    public final fef k() {
        // The same instance is returned on every call.
        return this.infinity;
    }

    @Override
    public final boolean q(int i) {
        // Only coordinate system 2 is reported as supported.
        return i == 2;
    }
}
