/*
 * Suspension state for the add-memo handler of the audio note activity. It keeps a source tag,
 * data, a session record and the last result across suspensions. Each resume re-enters
 * saveRecording with this object.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity", f = "AddAudioNoteActivity.kt", l = {708, 717, 718}, m = "handleAddMemo", v = 1)
public final class AddMemoContinuation extends ContinuationImpl {
    public String sourceTag;
    public Object data;
    public NoteRecord2 session;
    public Object result;
    public int resumeState;
    public final AddAudioNoteActivity activity;

    public AddMemoContinuation(AddAudioNoteActivity activity, ContinuationImpl continuation2) {
        super(continuation2);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume result and sets the sign bit of resumeState, marking a resume rather
        // than a fresh call. It then re-enters saveRecording with null arguments and this
        // continuation.
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return AddAudioNoteActivity.saveRecording(this.activity, null, null, this);
    }
}
