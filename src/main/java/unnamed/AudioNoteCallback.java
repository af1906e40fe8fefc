/*
 * Event listener that runs dependency injection on an audio-note activity the first time any event
 * reaches it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

public final class AudioNoteCallback implements EventListener5 {
    public final AddAudioNoteActivity activity;

    public AudioNoteCallback(AddAudioNoteActivity addAudioNoteActivity) {
        this.activity = addAudioNoteActivity;
    }

    @Override // unnamed.EventListener5
    public final void onEvent(ActivityEvent event) {
        AddAudioNoteActivity addAudioNoteActivity = this.activity;
        // Inject the activity only once
        if (!addAudioNoteActivity.injected) {
            // The flag is set before inject is called, so an event raised during injection finds
            // it already set and does not inject a second time.
            addAudioNoteActivity.injected = true;
            ((AudioNoteActivityInjector) addAudioNoteActivity.injector()).inject(this.activity);
        }
    }
}
