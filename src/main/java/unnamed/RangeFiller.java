/*
 * A callback that adds consecutive indices, starting at startIndex, to an IndexSink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RangeFiller implements Function1 {
    public final BillingItemLoader holder;
    public final int startIndex;

    public RangeFiller(BillingItemLoader holder, int startIndex) {
        this.holder = holder;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        IndexSink range = (IndexSink) obj;
        ItemSource source = this.holder.source;
        StateSnapshot snapshot = StateSnapshot.Companion.getCurrent();
        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        StateSnapshot.Companion.restoreNonObservable(snapshot, StateSnapshot.Companion.enterNonObservable(snapshot), readObserver);
        // Fails with NullPointerException if the holder has no source.
        source.getClass();
        // A count of -1 is treated as 2. For example, with startIndex 5 and count -1, it adds 5
        // and 6; with count 0, it adds nothing.
        int count = range.getCount() == -1 ? 2 : range.getCount();
        for (int i = 0; i < count; i++) {
            range.add(startIndex + i);
        }
        return Unit.INSTANCE;
    }
}
