/*
 * Always returns Boolean.TRUE. Reading Constants.activity first forces Constants to be initialized
 * if it is not already.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        Marker2 marker2 = Constants.activity;
        return Boolean.TRUE;
    }
}
