/*
 * Reads HolderRegistry.holder and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullInvoker implements Function0 {
    @Override
    public Object invoke() {
        ValueHolder holder = HolderRegistry.holder;
        return null;
    }
}
