/*
 * Continuation state for the suspending AiUtils.transcribeAudio. adapter and session hold values
 * kept across its suspension points. On resumption, invokeSuspend stores the result in payload,
 * sets the sign bit of label and calls owner.transcribeAudio again with null arguments and this
 * continuation, so it carries on from the saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.app.common.utils.AiUtils", f = "AiUtils.kt", l = {185, 190, 192}, m = "transcribeAudio", v = 1)
public final class TranscribeAudioContinuation extends ContinuationImpl {
    public SerializationAdapter adapter;
    public ApiClientHolder2 session;
    public Object payload;
    public int label;
    public final AiUtils owner;

    public TranscribeAudioContinuation(AiUtils aiUtils, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = aiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.payload = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transcribeAudio(null, null, null, null, null, null, this);
    }
}
