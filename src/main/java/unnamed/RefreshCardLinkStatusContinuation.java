/*
 * A continuation that keeps refreshCardLinkStatus's card and progress label across its suspension
 * points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardOtaRulesKt", f = "CardOtaRules.kt", l = { 157, 158, 159 }, m = "refreshCardLinkStatus", v = 1)
public final class RefreshCardLinkStatusContinuation extends ContinuationImpl {
    public CardLinkClient card;
    public Object result;
    public int label;

    public RefreshCardLinkStatusContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this as a resumption. The call passes null rather than the card,
        // because the card is kept in this object's card field.
        this.label |= Integer.MIN_VALUE;
        return CardOtaRulesKt.refreshCardLinkStatus(null, this);
    }
}
