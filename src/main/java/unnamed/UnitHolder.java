/*
 * Static holders for a shared EmptyContext and a Key2 wrapping Unit.
 */
package unnamed;

import kotlin.Unit;

public final class UnitHolder {
    public static final EmptyContext emptyCoroutineContext = new EmptyContext();

    public static final ValueKeys.Key2<Unit> unitKey = new ValueKeys.Key2<>(Unit.INSTANCE);
}
