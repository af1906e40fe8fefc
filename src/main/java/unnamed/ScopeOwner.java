/*
 * A pointer input scope that exposes a start time and a view configuration, and can run a
 * suspending block inside a PointerAwaitScope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScopeOwner extends DensityScope {
    long getStartTime();

    ItemSizing getViewConfiguration();

    <R> Object runInScope(Function2<? super PointerAwaitScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation);
}
