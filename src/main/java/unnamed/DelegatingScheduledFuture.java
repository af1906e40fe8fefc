/*
 * Wraps a ScheduledFuture that a Builder creates during construction and answers scheduling
 * questions from it: compareTo and getDelay forward to that inner future, and b() passes
 * cancellation on to it.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint({"RestrictedApi"})

public final class DelegatingScheduledFuture<V> extends b9<V> implements ScheduledFuture<V> {
    // Set once in the constructor from the builder's result, and used by all three overrides.
    public final ScheduledFuture<?> delegate;

    public interface Builder<O> {
        ScheduledFuture create(ScheduledFutureCompleter completer);
    }

    public DelegatingScheduledFuture(Builder<V> builder) {
        // The builder runs inside the constructor and receives a completer that overrides nothing;
        // whatever future it returns becomes the delegate.
        this.delegate = builder.create(new ScheduledFutureCompleter() {});
    }

    @Override
    public final void b() {
        Future delegate = this.delegate;
        Object state = this.a;
        // forward the cancellation, interrupting only if this future was cancelled with interruption
        delegate.cancel(state instanceof b9.b && ((b9.b) state).a);
    }

    @Override
    public final int compareTo(Delayed delayed) {
        // Ordering against other Delayed values is exactly that of the inner future.
        return this.delegate.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
