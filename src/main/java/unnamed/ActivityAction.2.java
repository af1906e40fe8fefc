/*
 * Runs one of three UI callbacks chosen by kind, each casting the shared target to the type that
 * callback needs. Kind 0 resumes a paused audio recording on an AddAudioNoteActivity, kind 1
 * selects the controller's item in its view model, and any other kind finishes a
 * SettingsFirmwareVersionActivity.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareVersionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    /**
     * Selects the branch of invoke; target must be an instance of the class that branch casts to,
     * or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public ActivityAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AddAudioNoteActivity activity = (AddAudioNoteActivity) target;
                try {
                    RecordingService service = activity.recordingService;
                    AudioRecorder recorder;
                    ObservableState state;
                    RecordingState value;
                    // Any null link among service, recorder and state leaves value null, so the
                    // paused branch below can only run with a non-null service.
                    if (service != null && (recorder = service.recorder) != null && (state = recorder.state) != null) {
                        value = (RecordingState) state.getValue();
                    } else {
                        value = null;
                    }
                    // Resume a paused recording; without a service only an error message is shown
                    if (value == RecordingState.PAUSED) {
                        service.resume(false);
                    } else if (service == null) {
                        // Reached only when service is null; a service that exists but is not
                        // paused gets neither a resume nor a message.
                        String message = activity.getString(2132019848);
                        Toasts.show(activity, message);
                    }
                } catch (Exception e) {
                    // Any exception from reading the state or from resume is printed and answered
                    // with the same message as a missing service.
                    e.printStackTrace();
                    String message = activity.getString(2132019848);
                    Toasts.show(activity, message);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ItemListController controller = (ItemListController) target;
                ItemViewModel viewModel = controller.host.viewModel;
                int id = controller.item.id;
                viewModel.state.selection.select(id);
                Unit unit = Unit.INSTANCE;
                // This branch returns Boolean.TRUE rather than Unit, so callers of kind 1 get a
                // boolean result.
                return Boolean.TRUE;
            }
            default: {
                Activity activity2 = (SettingsFirmwareVersionActivity) target;
                int resultCode = SettingsFirmwareVersionActivity.DEFAULT_MODE;
                activity2.finish();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
