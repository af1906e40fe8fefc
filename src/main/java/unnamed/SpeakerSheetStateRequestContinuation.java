/*
 * Suspension state for SpeakerSheetState.request. When resumed, it stores the result and re-enters
 * request with itself, so the call continues from the stored label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.audio.SpeakerSheetState", f = "NoteAudioTranscriptionSheet.kt", l = {1113}, m = "request", v = 1)
public final class SpeakerSheetStateRequestContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SpeakerSheetState owner;

    public SpeakerSheetStateRequestContinuation(SpeakerSheetState t, ContinuationImpl continuation) {
        super(continuation);
        this.owner = t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the sign bit marks the label as a resumption, which request reads from this same
        // continuation.
        this.label |= 0x80000000;

        return this.owner.request(null, this);
    }
}
