/*
 * Holds the suspended state of the live caption controller's handleStartResponse call and
 * re-enters that call on resume, with the stored result available for it to read.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.network.websocket.LiveCaptionController", f = "LiveCaptionAudioProcessor.kt", l = {1033, 1052, 1053}, m = "handleStartResponse", v = 1)
public final class HandleStartResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveCaptionController controller;

    public HandleStartResponseContinuation(LiveCaptionController liveCaptionController, ContinuationImpl continuation2) {
        super(continuation2);
        this.controller = liveCaptionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so handleStartResponse reuses this object rather than
        // the null placeholder argument.
        this.label |= Integer.MIN_VALUE;
        return this.controller.handleStartResponse(null, this);
    }
}
