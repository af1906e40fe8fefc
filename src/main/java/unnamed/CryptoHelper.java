/*
 * Offers four-limb XOR and copy routines over long arrays, plus a shared kt10 instance whose zza()
 * returns the zzd() result of ud10.b's current value.
 */
package unnamed;

import java.util.List;

public final class CryptoHelper implements kt10 {
    public static final int version = 0;
    public static final CryptoHelper instance = new CryptoHelper();

    /**
     * Each array needs at least four elements; z may be x or y, because each index is read before
     * it is written.
     */
    public static void xor(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void copy(long[] x, long[] z)
    {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    @Override
    public Object zza() {
        List list = qk20.a;
        return ud10.b.get().zzd();
    }
}
