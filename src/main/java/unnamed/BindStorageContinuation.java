/*
 * Holds the suspended state of RingClientHolder.bindStorage so the coroutine can be resumed there.
 * result keeps the value delivered on resumption, and label keeps the state-machine position
 * between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.prirelia.common.ring.RingClientHolder", f = "RingClientHolder.kt", l = {926}, m = "bindStorage$prirelia", v = 1)
public final class BindStorageContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RingClientHolder owner;

    public BindStorageContinuation(RingClientHolder ringClientHolder, ContinuationImpl completion) {
        super(completion);
        this.owner = ringClientHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed continuation before control
        // re-enters bindStorage.
        this.label |= Integer.MIN_VALUE;
        return owner.bindStorage(false, null, null, this);
    }
}
