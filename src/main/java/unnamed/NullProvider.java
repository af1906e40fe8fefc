/*
 * Function0 that always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Reading this static field makes sure RevealDrawerKt is initialized before the call
        // returns null.
        CachedValueFactory cachedValueFactory = RevealDrawerKt.localRevealDrawerState;
        return null;
    }
}
