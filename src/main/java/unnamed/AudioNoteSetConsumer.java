/*
 * Callback that forwards a set of notes to the recording service held by the given
 * AddAudioNoteActivity, returning Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioNoteSetConsumer implements Function1 {
    public final AddAudioNoteActivity activity;

    public AudioNoteSetConsumer(AddAudioNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        Set noteSet = (Set) arg;
        WeakReference<AddAudioNoteActivity> activeInstance = AddAudioNoteActivity.activeInstance;
        // getClass() on the argument throws NullPointerException for a null set before anything is
        // forwarded.
        noteSet.getClass();
        RecordingService recordingService = this.activity.recordingSession;
        // The session may be absent; then the set is dropped and Unit is still returned.
        if (recordingService != null) {
            recordingService.setNotes(noteSet);
        }
        return Unit.INSTANCE;
    }
}
