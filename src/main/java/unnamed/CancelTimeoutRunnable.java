/*
 * Timed cancellation for a voice recording: when it fires and is still current, it stops the
 * recording service, drops the recorder and its file, clears the levels and puts the controller
 * into the error state.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CancelTimeoutRunnable implements Runnable {
    public final int $expectedToken;
    public final KeyboardVoiceRecordingController this$0;

    public CancelTimeoutRunnable(int i, KeyboardVoiceRecordingController keyboardVoiceRecordingController) {
        this.$expectedToken = i;
        this.this$0 = keyboardVoiceRecordingController;
    }

    @Override
    public final void run() {
        // Acts only if no newer cancellation has started: a runnable made with token 3 does
        // nothing once cancelGeneration has moved to 4, nor when polishing was cancelled.
        if (this.$expectedToken == this.this$0.cancelGeneration && !this.this$0.polishCancelled) {
            RecordingServiceController recordingServiceController = RecordingServiceController.INSTANCE;
            Context appContext = this.this$0.appContext;
            recordingServiceController.getClass();
            RecordingServiceController.stop(appContext);
            this.this$0.recorder = null;
            File file = this.this$0.recordingFile;
            if (file != null) {
                file.delete();
            }
            this.this$0.recordingFile = null;
            this.this$0.resetLevels();
            this.this$0.setState(VoiceRecordingSession.Error);
        }
    }
}
