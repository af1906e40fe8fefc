/*
 * Returns RequestHandler2.Default on every invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier8 implements Function0 {
    @Override
    public final Object invoke() {
        return RequestHandler2.Default;
    }
}
