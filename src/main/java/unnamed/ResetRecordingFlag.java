/*
 * Zero-argument callback that sets the captured MutableValue to true each time it is invoked and
 * returns Unit. Repeat calls leave the value true.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetRecordingFlag
implements Function0 {
    public final MutableValue flag;

    public ResetRecordingFlag(MutableValue mutableValue) {
        this.flag = mutableValue;
    }

    @Override
    public final Object invoke() {
        WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
        this.flag.setValue(true);
        return Unit.INSTANCE;
    }
}
