/*
 * Continuation object for RingClientHolder.readFirmwareVersion, holding the resumed value, a
 * label, and fields for a client and a request.
 */
package unnamed;

import com.prirelia.ring.sdk.RingClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingClientHolder", f = "RingClientHolder.kt", l = {714}, m = "readFirmwareVersion", v = 1)
public final class ReadFirmwareVersionContinuation extends ContinuationImpl {
    public RingClient client;
    public FirmwareRequest request;
    public Object result;
    public int label;
    public final RingClientHolder owner;

    public ReadFirmwareVersionContinuation(RingClientHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.bdd
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before control re-enters readFirmwareVersion with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFirmwareVersion(this);
    }
}
