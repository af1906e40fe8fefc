/*
 * Continuation object that carries the resumed value, a label and a device id for a suspended call
 * on CardBinder.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder", f = "CardDeviceManagerHolder.kt", l = {483}, m = "boundCards", v = 1)
public final class BoundCardsContinuation extends ContinuationImpl {
    public Object result;

    public String deviceId;
    public int label;

    public final CardBinder owner;

    public BoundCardsContinuation(CardBinder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.bdd
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before control re-enters owner.fetchToken with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchToken(this);
    }
}
