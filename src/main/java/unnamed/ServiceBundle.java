/*
 * Groups a SafeRunner built from the given service block with seven singleton collaborators, each
 * taken from its class's INSTANCE field. Only the runner depends on the constructor argument.
 */
package unnamed;

public final class ServiceBundle {
    public final SafeRunner hostProvider;
    public final NodeDeactivateAction clockSource;
    public final DefaultCacheStrategy cacheStrategy;
    public final DefaultRetryPolicy retryPolicy;
    public final ClearLayoutNodeFlag logSink;
    public final ClearNeedsRemeasure timeoutPolicy;
    public final LayoutNodeCleanupLambda decoder;
    public final LayoutNodeFlagResetter encoder;

    public ServiceBundle(ServiceBlock block) {
        // The runner is the only object created per bundle; every other field refers to the same
        // instance in every bundle.
        SafeRunner g = new SafeRunner(block);
        this.hostProvider = g;

        this.clockSource = NodeDeactivateAction.INSTANCE;
        this.cacheStrategy = DefaultCacheStrategy.INSTANCE;
        this.retryPolicy = DefaultRetryPolicy.INSTANCE;
        this.logSink = ClearLayoutNodeFlag.INSTANCE;
        this.timeoutPolicy = ClearNeedsRemeasure.INSTANCE;
        this.decoder = LayoutNodeCleanupLambda.INSTANCE;
        this.encoder = LayoutNodeFlagResetter.INSTANCE;
    }
}
