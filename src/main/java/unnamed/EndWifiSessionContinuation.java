/*
 * Holds the suspended state of a Kotlin coroutine. When it is resumed, invokeSuspend stores the
 * incoming result, flags the label and calls the suspending function again with itself as the
 * continuation, so the function can continue from its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of CardSdkClientHolder.Link.endWifiSessionClosedByCard.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardSdkClientHolder$Link", f = "CardSdkClientHolder.kt", l = {1804}, m = "endWifiSessionClosedByCard", v = 1)
public final class EndWifiSessionContinuation extends ContinuationImpl {

    public final CardSdkClientHolder.Link link;

    public c5m cardState;

    public Object result;

    public int label;

    public EndWifiSessionContinuation(CardSdkClientHolder.Link link, ContinuationImpl continuation) {
        super(continuation);
        this.link = link;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so the re-entered
        // function reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return CardSdkClientHolder.Link.endWifiSessionClosedByCard(this.link, this);
    }
}
