/*
 * Job child node that runs a cancellation callback on the first onCancelled call only, guarded by
 * an atomic flag updated through a field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCancellationHandler extends JobChildNode {
    /**
     * Starts at 0 and becomes 1 once the callback has been claimed.
     */
    private volatile int _invoked$volatile;

    // Guarantees the callback runs at most once
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancellationHandler.class, "_invoked$volatile");
    public final Function1<Throwable, Unit> onCancellation;

    public OnceCancellationHandler(Function1<? super Throwable, Unit> onCancellation) {
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // compareAndSet lets exactly one caller, even across threads, move 0 to 1 and run the
        // callback; later calls see 1 and do nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            onCancellation.invoke(cause);
        }
    }
}
