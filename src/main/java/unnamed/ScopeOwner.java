package unnamed;

public interface ScopeOwner extends DensityScope {
    long getStartTime();

    ItemSizing getViewConfiguration();

    <R> Object runInScope(TwoParamCallback<? super PointerAwaitScope, ? super Continuation4<? super R>, ? extends Object> block, Continuation4<? super R> continuation);
}
