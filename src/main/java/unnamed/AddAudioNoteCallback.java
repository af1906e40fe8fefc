/*
 * A no-argument callback that asks the captured audio-note activity to handle a back request, then
 * returns Unit so Kotlin code expecting a function of no arguments can call it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAudioNoteCallback implements Function0 {
    public final AddAudioNoteActivity activity;

    public AddAudioNoteCallback(AddAudioNoteActivity addAudioNoteActivity) {
        activity = addAudioNoteActivity;
    }

    @Override
    public final Object invoke() {
        WeakReference<AddAudioNoteActivity> currentInstance = AddAudioNoteActivity.currentInstance;
        activity.onBackRequested();
        return Unit.INSTANCE;
    }
}
