/*
 * Saves locals across suspensions of the coroutine its annotation names completeRebind. The saved
 * locals are device state, two identifiers and a step counter. invokeSuspend stores the resume
 * value, marks label and re-enters CardBinder.connectCard with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder", f = "CardDeviceManagerHolder.kt", l = {657, 663, 664, 665, 667}, m = "completeRebind", v = 1)
public final class CompleteRebindContinuation extends ContinuationImpl {
    public CardLinkClient deviceState;
    public String deviceId;
    public String serial;
    public int step;
    public int label;
    public Object result;
    public final CardBinder owner;

    public CompleteRebindContinuation(CardBinder cardDeviceManagerHolder, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = cardDeviceManagerHolder;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing sets only the sign bit and keeps label's other bits; e.g. 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return CardBinder.connectCard(this.owner, null, null, null, 0, this);
    }
}
