/*
 * Resumption state for RingDeviceRecordingStartKt.startRingDeviceRecordingWhenReady. Its fields
 * carry a start request, a device phase and state, a recorder phase and two callbacks.
 * invokeSuspend re-enters the function with null arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

@SuspendDebugInfo(c = "com.lorleto.prirelia.common.ring.RingDeviceRecordingStartKt", f = "RingDeviceRecordingStart.kt", l = {22, 22}, m = "startRingDeviceRecordingWhenReady", v = 1)
public final class StartRecordingContinuation2 extends ContinuationImpl {
    public RecordingStartRequest L$0;
    public RingDeviceState.Phase L$1;
    public RingDeviceState L$2;
    public RecorderPhase L$3;
    public Function1 L$4;
    public Function1 L$5;
    public Object result;

    public int labelState;

    public StartRecordingContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 2 becomes Integer.MIN_VALUE | 2.
        this.labelState |= Integer.MIN_VALUE;
        return RingDeviceRecordingStartKt.startRingDeviceRecordingWhenReady(null, null, null, null, null, null, null, this);
    }
}
