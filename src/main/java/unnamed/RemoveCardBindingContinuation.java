package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for the suspending removeCardBinding, with a card repository field for the
 * suspended function. On resume it stores the result and calls the function again with itself,
 * passing null for the other three arguments.
 */
@DebugMetadata(c="com.lorleto.prirelia.common.card.CardBindingOperationsKt", f="CardBindingOperations.kt", l={160, 161}, m="removeCardBinding", v=1)
public final class RemoveCardBindingContinuation
extends ContinuationImpl {
    public CardRepository repository;
    public Object result;
    public int state;

    public RemoveCardBindingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) throws MessageException4 {
        this.result = object;
        // The sign bit on state tells the re-entered function that it is resuming.
        this.state |= Integer.MIN_VALUE;
        return CardBindingOperationsKt.removeCardBinding(null, null, null, this);
    }
}
