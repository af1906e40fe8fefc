/*
 * Holds the suspended state of
 * RingConnectorService$RingAudioGestureCallback.startBackgroundRingRecording, with label and
 * result carrying the resume point and the resumed value between suspensions.
 */
package com.lorleto.prirelia.common.service;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.service.RingConnectorService$ringAudioGestureCallback$1", f = "RingConnectorService.kt", l = {119}, m = "startBackgroundRingRecording", v = 1)
public final class StartBackgroundRingRecordingContinuation extends ContinuationImpl {
    public final RingConnectorService$RingAudioGestureCallback callback;
    public int label;
    public Object result;

    public StartBackgroundRingRecordingContinuation(RingConnectorService$RingAudioGestureCallback callback, ContinuationImpl continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label intact. The call then re-enters
        // startBackgroundRingRecording with null arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.callback.startBackgroundRingRecording(null, null, this);
    }
}
