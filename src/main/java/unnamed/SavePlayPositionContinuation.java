/*
 * Suspension state for savePlayPosition. It keeps the last result, a label and values that must
 * survive suspension (note, position), and on resume it calls back into the owner with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * 协程续体：保存播放位置
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.audio.LongDetailNoteState", f = "NoteLongAudioViewModel.kt", l = {294, 295, 297}, m = "savePlayPosition", v = 1)
public final class SavePlayPositionContinuation extends ContinuationBase {
    public Object result;
    // Records which suspension point to continue from; the sign bit is also used as a marker.
    public int label;
    public final LongDetailNoteState owner;
    public NoteRecord note;
    public double position;

    public SavePlayPositionContinuation(LongDetailNoteState owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells savePlayPosition it is being resumed with this object rather
        // than called afresh.
        this.label |= Integer.MIN_VALUE;
        // The 0.0 argument is not the saved position; the resumed call reads its state from this
        // object's fields.
        return owner.savePlayPosition(0.0, this);
    }
}
