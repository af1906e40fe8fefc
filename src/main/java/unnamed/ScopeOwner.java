package unnamed;

import kotlin.coroutines.Continuation;

public interface ScopeOwner extends DensityScope {
    long getStartTime();

    ItemSizing getViewConfiguration();

    <R> Object runInScope(TwoParamCallback<? super PointerAwaitScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation);
}
