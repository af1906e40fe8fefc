package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;

public final class AddAudioNoteCallback implements zah {
    public final AddAudioNoteActivity activity;

    public AddAudioNoteCallback(AddAudioNoteActivity addAudioNoteActivity) {
        activity = addAudioNoteActivity;
    }

    @Override
    public final Object invoke() {
        WeakReference<AddAudioNoteActivity> currentInstance = AddAudioNoteActivity.currentInstance;
        activity.onBackRequested();
        return jvx.a;
    }
}
