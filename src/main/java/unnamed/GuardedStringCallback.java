package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedStringCallback implements SingleParamCallback {
    public final CancellableContinuation3 $scope;
    public final AtomicBoolean $cancelled;
    public final SingleParamCallback<String, UnitValue> $this_toContinuationCallback;

    public GuardedStringCallback(
            final CancellableContinuation3 cancellableContinuation3,
            final AtomicBoolean $cancelled,
            final SingleParamCallback $this_toContinuationCallback) {
        super();
        this.$scope = cancellableContinuation3;
        this.$cancelled = $cancelled;
        this.$this_toContinuationCallback = $this_toContinuationCallback;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String) o;
        if (this.$scope.isActive() && !this.$cancelled.get()) {
            this.$this_toContinuationCallback.invoke(s);
        }
        return UnitValue.a;
    }
}
