/*
 * Holds the suspended state of editContent between its two suspension points, keeping the edit
 * target and scope callback, and re-enters HotWordsSheets.transformText with this frame when
 * resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspended state of the editContent step of the long-text marker action sheet.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.audio.NoteAudioTranscriptionSheetKt", f = "NoteAudioTranscriptionSheet.kt", l = {2019,
        2021}, m = "CommonLongTextMarkerActionSheet$lambda$8$1$1$4$0$2$0$0$editContent", v = 1)
public final class NoteAudioTranscriptionContinuation extends ContinuationFrame {
    public MarkerEditTarget L$0;
    public OwnerScope1 L$1;
    public Object result;
    public int label;

    public NoteAudioTranscriptionContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label is set before re-entry so the callee can tell a resumed frame from
        // a new one.
        label |= Integer.MIN_VALUE;
        return HotWordsSheets.transformText(null, null, null, this);
    }
}
