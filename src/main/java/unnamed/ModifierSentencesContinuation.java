/*
 * Holds the paused state of LongDetailNoteState.setModifierSentences between its suspension
 * points. The saved String and Note sit in L$0 and L$1, label records which step to resume at, and
 * result keeps the value handed back on resumption.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.ui.note.detail.audio.LongDetailNoteState",
        f = "NoteLongAudioViewModel.kt",
        l = {196, 197, 199},
        m = "setModifierSentences",
        v = 1
)
public final class ModifierSentencesContinuation extends ContinuationImpl {
    public String L$0;
    public Note L$1;
    public int label;
    public Object result;

    public final LongDetailNoteState owner;

    public ModifierSentencesContinuation(LongDetailNoteState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call below as a resumption, so setModifierSentences
        // continues from label with the saved locals instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setModifierSentences(null, this);
    }
}
