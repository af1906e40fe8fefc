/*
 * Runs one of two actions chosen by kind: kind 0 toggles live captions for the audio note
 * activity, and any other kind calls the wrapped Function0.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioNoteAction implements Function0 {
    public final int kind;
    public final Object original;

    public AudioNoteAction(Object original, int i) {
        this.kind = i;
        this.original = original;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AddAudioNoteActivity addAudioNoteActivity = (AddAudioNoteActivity) this.original;
                // The selected language value is applied in both branches below.
                String value = ((LanguageOption) addAudioNoteActivity.localeState.getValue()).getValue();
                RecordingService recordingService = addAudioNoteActivity.recordingSession;
                // While a recording service is bound, the caption state lives in the service: its
                // enabled flag is flipped, the language is stored, and the caption controller is
                // given both.
                if (recordingService != null) {
                    MutableState4 mutableState4 = recordingService.captionEnabled;
                    value.getClass();
                    boolean enabled = !(Boolean) mutableState4.getValue();
                    mutableState4.setValue(enabled);
                    recordingService.captionLanguage.setValue(value);
                    recordingService.getCaptionController().update(value, enabled);
                } else {
                    // Without a service, the new state is the opposite of whether the view model's
                    // live caption is visible now; it is only passed to the controller, not
                    // written back here.
                    AddAudioViewModel viewModel = addAudioNoteActivity.getRecordingViewModel();
                    value.getClass();
                    boolean visible = !((LiveCaptionUiState) viewModel.liveCaption.state.getValue()).visible;
                    viewModel.captionController.update(value, visible);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) this.original).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
