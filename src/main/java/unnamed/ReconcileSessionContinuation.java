/*
 * Suspension state for the live-caption controller's reconcileSession function, holding the latest
 * result and its resume state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.network.websocket.LiveCaptionController", f = "LiveCaptionAudioProcessor.kt", l = {824, 831, 837, 838, 842}, m = "reconcileSession", v = 1)
public final class ReconcileSessionContinuation extends ContinuationImpl {
    public Object data;
    public int resumeState;
    public final LiveCaptionController controller;

    public ReconcileSessionContinuation(LiveCaptionController controller, ContinuationImpl continuation2) {
        super(continuation2);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result and sets the sign bit of resumeState, then re-enters syncAudioGate on
        // the same controller with this continuation.
        this.data = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.controller.syncAudioGate(this);
    }
}
