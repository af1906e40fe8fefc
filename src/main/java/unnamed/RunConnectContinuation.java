/*
 * Keeps the local values of a suspended runConnect call on a retry manager so the call can resume
 * where it stopped. These include the retry delay, the attempt count, the session id and title,
 * two flags, a callback and the last outcome.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardConnectCoordinator", f = "CardConnectCoordinator.kt", l = {249, 250, 251, 269, 276}, m = "runConnect", v = 1)
public final class RunConnectContinuation extends ContinuationImpl {
    public long delayMillis;
    public int attempt;
    public String sessionId;
    public String title;
    public boolean skip;
    public boolean terminal;
    public Function0 callback;
    public SyncRetryManager.Outcome outcome;
    public Object result;
    public int labelBits;
    public final SyncRetryManager coordinator;

    public RunConnectContinuation(SyncRetryManager coordinator, ContinuationImpl ContinuationImpl) {
        super(ContinuationImpl);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks labelBits with its sign bit, then re-enters runConnect with null, false, 0, null
        // and false as its leading arguments and this object as the continuation, and returns
        // whatever runConnect returns.
        this.labelBits |= Integer.MIN_VALUE;
        return this.coordinator.runConnect(null, false, 0L, null, false, this);
    }
}
