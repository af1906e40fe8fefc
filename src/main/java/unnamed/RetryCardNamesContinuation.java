package unnamed;

import java.util.Iterator;

@u6e(c = "com.lorleto.prirelia.common.card.CardBoundBookStoreKt", f = "CardBoundBookStore.kt", l = {52, 54, 54}, m = "retryCardNames", v = 1)
public final class RetryCardNamesContinuation extends bdd {
    public Object result;
    public int stateFlags;
    public BookDevice currentCard;
    public pbh cardsFlow;
    public pbh namesFlow;
    public zah callback;
    public Iterator iterator;

    public RetryCardNamesContinuation(zcd continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of stateFlags before re-entering retryCardNames. Its arguments
        // are null, so the saved fields must carry the state.
        this.stateFlags |= Integer.MIN_VALUE;
        return CardBoundBookStoreKt.retryCardNames(null, null, null, null, this);
    }
}
