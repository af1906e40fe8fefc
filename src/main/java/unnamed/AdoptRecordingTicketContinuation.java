/*
 * Coroutine state object for CardOperationLock.adoptRecordingTicket. It keeps the held mutex, the
 * last resumed result and the state label between suspensions, and each resume re-enters that
 * method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.card.CardOperationLock", f = "CardOperationLock.kt", l = {167}, m = "adoptRecordingTicket", v = 1)
public final class AdoptRecordingTicketContinuation extends ContinuationImpl {
    public c5m mutex;
    public Object result;
    public int label;
    public final CardOperationLock owner;

    public AdoptRecordingTicketContinuation(CardOperationLock cardOperationLock, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = cardOperationLock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resumed, so adoptRecordingTicket continues with
        // this object instead of wrapping the call in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.adoptRecordingTicket(this);
    }
}
