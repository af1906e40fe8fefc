/*
 * Supplies EventKind.INSTANCE's default value afresh on each invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return EventKind.INSTANCE.defaultValue();
    }
}
