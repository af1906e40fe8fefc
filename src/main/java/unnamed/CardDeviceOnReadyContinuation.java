/*
 * Saves the suspended state of the static suspend method CardDeviceManagerHolder.onReady. The
 * typed fields keep its progress and values between suspensions, and invokeSuspend records the
 * resumed result and calls onReady again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state for CardDeviceManagerHolder.onReady. */
@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder", f = "CardDeviceManagerHolder.kt", l = {873,
        883}, m = "onReady", v = 1)
public final class CardDeviceOnReadyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CardDevice value$0;
    public long value$1;
    public int value$2;
    public final CardDeviceManagerHolder value;

    public CardDeviceOnReadyContinuation(CardDeviceManagerHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.value = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next onReady call as the resumption of this
        // object rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CardDeviceManagerHolder.onReady(this.value, null, 0L, this);
    }
}
