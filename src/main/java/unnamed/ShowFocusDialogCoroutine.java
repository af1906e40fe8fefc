/*
 * Coroutine body on the audio note screen that builds a focus dialog while the activity is still
 * live and the microphone recorder is paused with a matching error. It checks the recording
 * service, its recorder and the screen's state, then builds the dialog through AlertDialogHelper.
 * It attaches a dismiss listener and stores the dialog in the activity's dialog field, which also
 * keeps a second dialog from being built while one is showing.
 */
package unnamed;

import android.app.Dialog;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AlertDialog;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity$showDialogToRequestFocus$1", f = "AddAudioNoteActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowFocusDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddAudioNoteActivity this$0;

    public ShowFocusDialogCoroutine(AddAudioNoteActivity addAudioNoteActivity, Continuation<? super ShowFocusDialogCoroutine> continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.this$0 = addAudioNoteActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new ShowFocusDialogCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the coroutine and runs it at once; the result is always Unit.
        return ((ShowFocusDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.b(obj);
        RecordingService session = this.this$0.recordingSession;
        // With no service or no recorder there is nothing to check, so it returns quietly.
        if (session == null) {
            return Unit.INSTANCE;
        }
        AudioCaptureBase audioCaptureBase = session.recorder;
        if (audioCaptureBase == null) {
            return Unit.INSTANCE;
        }
        // May be null, and a null error never leads to the prompt.
        Integer lastError = (Integer) audioCaptureBase.lastError.getValue();
        // Only prompt while microphone recording is paused with error code -1 or -2.
        if (!this.this$0.isFinishing() && !this.this$0.isDestroyed() && !this.this$0.stopped && session.source.getValue() == AudioSource.MICROPHONE && audioCaptureBase.recordState.getValue() == RecorderStatus.PAUSED && ((lastError != null && lastError.intValue() == -1) || (lastError != null && lastError.intValue() == -2))) {
            Dialog dialog = this.this$0.dialog;
            // Skipped when a dialog is already showing, so prompts do not stack.
            if (dialog == null || !dialog.isShowing()) {
                try {
                    AddAudioNoteActivity addAudioNoteActivity = this.this$0;
                    String string = addAudioNoteActivity.getString(2132020222);
                    // Each getClass call makes a missing string fail at once inside the try.
                    string.getClass();
                    String string2 = this.this$0.getString(2132019845);
                    string2.getClass();
                    String string3 = this.this$0.getString(2132019847);
                    string3.getClass();
                    AddAudioNoteActivity addAudioNoteActivity2 = this.this$0;
                    // Three localized strings, an empty fourth text and an ActivityAction over the
                    // activity are passed to the helper, which returns the dialog.
                    AlertDialog alertDialog = AlertDialogHelper.d(addAudioNoteActivity, string, string2, string3, "", new ActivityAction(addAudioNoteActivity2, 0), null, 864);
                    AddAudioNoteActivity addAudioNoteActivity3 = this.this$0;
                    alertDialog.setOnDismissListener(new AddAudioDismissListener(addAudioNoteActivity3));
                    // Stored so that the next run's isShowing check sees this dialog.
                    addAudioNoteActivity.dialog = alertDialog;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
