package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Returns the constant 2000, boxed as an Integer, on every invocation.
 */
public final class DefaultTimeoutSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return 2000;
    }
}
