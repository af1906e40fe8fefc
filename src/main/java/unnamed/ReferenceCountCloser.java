/*
 * One-shot release handle for a shared reference counter. The first close lowers the count and
 * publishes whether any references remain; every later close does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public final class ReferenceCountCloser implements AutoCloseable {
    /**
     * The AtomicBoolean is supplied by the caller, so whoever shares it also shares the single
     * release.
     */
    public final AtomicBoolean closed;
    public final ReferenceCounter counter;

    public ReferenceCountCloser(AtomicBoolean atomicBoolean, ReferenceCounter referenceCounter) {
        this.closed = atomicBoolean;
        this.counter = referenceCounter;
    }

    @Override
    public final void close() {
        ReferenceCounter referenceCounter = this.counter;
        // compareAndSet lets only the first close through, even when several threads close at
        // once.
        if (this.closed.compareAndSet(false, true)) {
            synchronized (referenceCounter.lock) {
                // The count is lowered under the counter's lock and never drops below 0. For
                // example, a count of 1 becomes 0 and false is published, while a count of 0 stays
                // at 0.
                referenceCounter.count = Math.max(referenceCounter.count - 1, 0);
                ObservableState observableState = referenceCounter.flow;
                Boolean valueOf = Boolean.valueOf(referenceCounter.count > 0);
                observableState.getClass();
                // The published value is true while the count is above 0.
                observableState.updateState(null, valueOf);
                Unit unitValue = Unit.INSTANCE;
            }
        }
    }
}
