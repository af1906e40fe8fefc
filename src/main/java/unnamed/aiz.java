/*
 * Calls jhz.a with "NP", the current time, a klz and a value read while holding the lock on
 * ygz.d.class. On any exception it calls jhz.a with "EX", 0, an empty klz and 0, and returns null
 * if that fails too.
 */
package unnamed;

import android.content.Context;

public final class aiz {
    public static jhz a() {
        try {
            long currentTime = System.currentTimeMillis();
            klz stash = new klz(lkz.b().c());
            Context applicationContext = lkz.b().a;
            long keyAlias;
            synchronized (ygz.d.class) {
                keyAlias = ygz.e.a(applicationContext, "alipay_cashier_ap_seq_v");
            }
            // The cast keeps only the low 16 bits: 70000 becomes 4464.
            return jhz.a("NP", currentTime, stash, (short) ((int) keyAlias), new goz());

        } catch (Exception e) {
            try {
                return jhz.a("EX", 0L, new klz(""), (short) 0, new goz());
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
