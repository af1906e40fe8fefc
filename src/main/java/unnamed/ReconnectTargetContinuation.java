/*
 * Continuation for a suspending call on SyncRetryManager. It carries the card and connection ids,
 * the attempt and step counters and the target action across suspension. invokeSuspend records the
 * result and re-enters handleStart with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(
        c = "com.lorleto.prirelia.common.card.CardConnectCoordinator",
        f = "CardConnectCoordinator.kt",
        l = {296, 180, 186, 189},
        m = "reconnectTarget",
        v = 1
)
public final class ReconnectTargetContinuation extends ContinuationImpl {
    public String cardId;
    public Object result;
    public String connectionId;
    public int attempt;
    public int step;
    public final SyncRetryManager coordinator;
    public SuspendAction2 target;
    public int suspendFlags;

    public ReconnectTargetContinuation(SyncRetryManager coordinator, ContinuationImpl parent) {
        super(parent);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry, so handleStart resumes from the saved state rather than
        // treating this as a new call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.coordinator.handleStart(null, null, this);
    }
}
