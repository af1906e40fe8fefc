/*
 * Continuation object for the suspending reconcileWithServer call on CardDeviceManagerHolder. Its
 * public fields keep the device, serial number, index and timestamp between suspension points.
 * invokeSuspend stores the resumed result and calls reconcileWithServer again with this same
 * object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder", f = "CardDeviceManagerHolder.kt", l = {509, 510, 527, 543}, m = "reconcileWithServer", v = 1)
public final class ReconcileWithServerContinuation extends ContinuationImpl {

    public final CardDeviceManagerHolder holder;

    public Object result;
    public int continuationState;
    public CardBoundBook device;
    public String serialNumber;
    public int index;
    public long timestamp;

    public ReconcileWithServerContinuation(CardDeviceManagerHolder holder, ContinuationImpl completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower bits of continuationState unchanged before
        // reconcileWithServer reads this object.
        this.continuationState |= Integer.MIN_VALUE;
        return this.holder.reconcileWithServer(this);
    }
}
