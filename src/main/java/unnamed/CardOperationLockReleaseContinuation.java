/*
 * Carries the suspended state of CardOperationLock.release between resumptions: the mutex, the
 * transfer state, the last result and the resume label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardOperationLock", f = "CardOperationLock.kt", l = {167}, m = "release", v = 1)
public final class CardOperationLockReleaseContinuation extends ContinuationImpl {
    public final CardOperationLock owner;
    public Mutex mutex;
    public TransferState state;
    public Object result;
    public int label;

    public CardOperationLockReleaseContinuation(CardOperationLock cardOperationLock, ContinuationImpl continuation) {
        super(continuation);
        owner = cardOperationLock;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        // Setting the sign bit of label flags this call as a resumption, following the Kotlin
        // suspend convention that release reads before continuing at the stored label.
        label |= Integer.MIN_VALUE;
        return owner.release(null, this);
    }
}
