/*
 * Reports the pager's state object to a given read observer. It does this with the current
 * snapshot made current again, and restores the earlier snapshot and its read observer in a
 * finally block afterward.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.snapshots.Snapshot;

public final class SnapshotObserverCallback implements Function1 {
    public final PagerState content;

    public SnapshotObserverCallback(PagerState pagerState) {
        this.content = pagerState;
    }

    @Override
    public final Object invoke(Object observer) {
        PagerState pagerState = this.content;
        ReadObserver readObserver = (ReadObserver) observer;
        // The Snapshot.Companion helpers are called through the companion instance.
        Snapshot currentSnapshot = Snapshot.Companion.current();
        // The previous read observer is captured before makeCurrent so that restore can put it
        // back; with no current snapshot it is null.
        Function1 previousObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
        Snapshot newSnapshot = Snapshot.Companion.makeCurrent(currentSnapshot);
        try {
            readObserver.observe(pagerState.state);
            return Unit.INSTANCE;
        } finally {
            // Runs even if observe throws, so the caller's snapshot is always put back.
            Snapshot.Companion.restore(currentSnapshot, newSnapshot, previousObserver);
        }
    }
}
