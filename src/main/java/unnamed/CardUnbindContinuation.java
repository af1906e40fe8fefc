/*
 * Suspension state for the coroutine behind CardBinder.clearUnboundCard. The L$ fields keep a
 * client and two strings across suspension points, result holds the value resumed with, and label
 * records the point to resume from.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder",
        f = "CardDeviceManagerHolder.kt",
        l = {763, 765, 766, 767, 769},
        m = "clearUnboundCard",
        v = 1)
public final class CardUnbindContinuation extends ContinuationImpl {
    public CardLinkClient L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final CardBinder this$0;

    public CardUnbindContinuation(CardBinder cardBinder, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = cardBinder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The top bit of label marks this call as a resume, so clearUnboundCard gets null
        // arguments and must read its saved values from this object.
        label |= Integer.MIN_VALUE;
        return this$0.clearUnboundCard(null, null, null, this);
    }
}
