/*
 * Wraps a String callback so that each call is forwarded only while $scope is active and the
 * shared cancellation flag is unset. Otherwise the string is dropped, and Unit is returned either
 * way.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuardedStringCallback implements Function1 {
    public final CancellableContinuation3 $scope;
    public final AtomicBoolean $cancelled;
    public final Function1<String, Unit> $this_toContinuationCallback;

    public GuardedStringCallback(
            final CancellableContinuation3 cancellableContinuation3,
            final AtomicBoolean $cancelled,
            final Function1 $this_toContinuationCallback) {
        super();
        this.$scope = cancellableContinuation3;
        this.$cancelled = $cancelled;
        this.$this_toContinuationCallback = $this_toContinuationCallback;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String) o;
        // Both checks run on every call. Because the AtomicBoolean is passed in, whoever holds it
        // can stop later deliveries by setting it, even while $scope stays active.
        if (this.$scope.isActive() && !this.$cancelled.get()) {
            this.$this_toContinuationCallback.invoke(s);
        }
        return Unit.INSTANCE;
    }
}
