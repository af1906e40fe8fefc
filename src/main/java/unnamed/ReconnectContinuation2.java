/*
 * Resumable frame for CardConnectCoordinator.reconnect: it keeps the card id, the connected
 * callback, a token, the device action, retry and attempt counters, the latest resume result and
 * the label between suspensions. invokeSuspend re-enters reconnect with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardConnectCoordinator", f = "CardConnectCoordinator.kt", l = {296, 137, 143, 147}, m = "reconnect", v = 1)
public final class ReconnectContinuation2 extends ContinuationImpl {
    public String cardId;
    public Function0 onConnected;
    public String token;
    public SuspendAction2 device;
    public int retryCount;
    public int attempt;
    public Object result;
    public int labelState;
    public final CardConnectCoordinator coordinator;

    public ReconnectContinuation2(CardConnectCoordinator cardConnectCoordinator, ContinuationImpl continuation2) {
        super(continuation2);
        this.coordinator = cardConnectCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState marks this as a resumption, so reconnect continues
        // from the saved retry state instead of starting over.
        this.labelState |= Integer.MIN_VALUE;
        return this.coordinator.reconnect(null, null, this);
    }
}
