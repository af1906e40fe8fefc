/*
 * Continuation that keeps the key, binding, last result and resume label for a suspending
 * card-status check on CardBindManager while that check is suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.CardBindingRepository", f = "CardBindingRepository.kt", l = {45, 57}, m = "getBindingStatusResult", v = 1)
public final class GetBindingStatusContinuation extends ContinuationImpl {
    public String key;
    public CardBinding binding;
    public Object result;
    public int label;
    public final CardBindManager repository;

    public GetBindingStatusContinuation(CardBindManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.repository = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so checkCardStatus, called again with this
        // continuation, resumes from the saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkCardStatus(null, this);
    }
}
