/*
 * Gives the current epoch time in seconds as a Double, so 1500 ms becomes 1.5.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EpochSecondsSupplier implements Function0 {
    @Override
    public Object invoke() {
        return System.currentTimeMillis() / 1000.0;
    }
}
