/*
 * Two-argument callback that reports progress for one card file to its sync session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongEventDispatcher implements Function2 {
    public final CardAutoSyncSession dispatcher;
    public final CardFileInfo token;

    public LongEventDispatcher(CardAutoSyncSession dispatcher, CardFileInfo token) {
        this.dispatcher = dispatcher;
        this.token = token;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the first value reaches updateProgress; both arguments must be non-null Longs,
        // since each is cast and unboxed.
        long n = ((Long)first).longValue();
        ((Long)second).longValue();
        this.dispatcher.updateProgress(this.token, n);
        return Unit.INSTANCE;
    }
}
