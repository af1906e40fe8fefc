/*
 * Holds the suspended state of a coroutine that ends a user session, and on resume hands itself
 * back to the coordinator's endUserSession so that method continues from its stored state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardConnectCoordinator", f = "CardConnectCoordinator.kt", l = { 296, 59 }, m = "endUserSession", v = 1)
public final class EndUserSessionContinuation extends ContinuationImpl {
    public SuspendAction2 session;
    public int step;
    public final SyncRetryManager coordinator;
    public Object result;
    // State word read by endUserSession; invokeSuspend ORs in its sign bit before each re-entry.
    public int labelBits;

    public EndUserSessionContinuation(SyncRetryManager coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks the label as resumed
        labelBits |= Integer.MIN_VALUE;

        return coordinator.endUserSession(this);
    }
}
