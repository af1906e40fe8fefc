/*
 * Holds the suspended state of AddAudioNoteActivity.checkFirstSelectLanguage, so that function can
 * resume at one of its four suspension points.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: AddAudioNoteActivity.kt */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity", f = "AddAudioNoteActivity.kt", l = {1509, 1511, 1514, 1515}, m = "checkFirstSelectLanguage", v = 1)
public final class CheckFirstLanguageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AddAudioNoteActivity activity;

    public CheckFirstLanguageContinuation(AddAudioNoteActivity addAudioNoteActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = addAudioNoteActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed. checkFirstSelectLanguage
        // can then tell a resume from a fresh call, clear the bit, and branch on label, using the
        // stored result.
        this.label |= Integer.MIN_VALUE;
        return AddAudioNoteActivity.checkFirstSelectLanguage(this.activity, this);
    }
}
