/*
 * Callback that sets the recording view model's flagState to true on the stored
 * AddAudioNoteActivity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagTrueAction implements Function0 {
    public final AddAudioNoteActivity activity;

    public SetFlagTrueAction(AddAudioNoteActivity addAudioNoteActivity) {
        activity = addAudioNoteActivity;
    }

    @Override
    public final Object invoke() {
        WeakReference weakReference = AddAudioNoteActivity.currentInstance;
        // Always writes Boolean.TRUE, so repeated calls leave the state unchanged.
        activity.getRecordingViewModel().flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
