/*
 * Keeps the state of the suspending retryCardNames function across its suspensions: the current
 * card, two functions, a callback and an iterator. On resume it stores the result and calls that
 * function again, passing itself as the continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardBoundBookStoreKt", f = "CardBoundBookStore.kt", l = {52, 54, 54}, m = "retryCardNames", v = 1)
public final class RetryCardNamesContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public BookDevice currentCard;
    public Function2 cardsFlow;
    public Function2 namesFlow;
    public Function0 callback;
    public Iterator iterator;

    public RetryCardNamesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of stateFlags marks this call to retryCardNames as a resumption
        // rather than a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        return CardBoundBookStoreKt.retryCardNames(null, null, null, null, this);
    }
}
