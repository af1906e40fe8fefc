/*
 * Runnable with two behaviors, chosen by kind. With kind 0, it shows the soft keyboard for a View
 * target. With any other kind, it treats the target as a RecorderHolder and, unless the retry
 * state is done, logs the attempt number and queues a SetupVideoTask on the recorder's dispatcher
 * once the pending setup finishes.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ShowKeyboardRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager;
        switch (this.kind) {
            case 0: {
                View view = (View)this.target;
                Object systemService = view.getContext().getSystemService("input_method");
                // If the input-method service is missing or has another type, the result is null
                // and nothing happens.
                inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager)systemService : null;
                if (inputMethodManager != null) {
                    // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(view, 1);
                }
                return;
            }
        }
        VideoRecorder.RetryState recorderHolder = ((RecorderHolder)this.target).retryState;
        // Once the retry state is marked done, the run exits without logging or scheduling.
        if (recorderHolder.done) return;
        Logger5.log("Recorder", "Retry setupVideo #" + recorderHolder.attempt);
        VideoParams cameraParams = recorderHolder.params;
        VideoCallback videoCallback = recorderHolder.callback;
        VideoRecorder videoRecorder = recorderHolder.recorder;
        // SetupVideoTask waits on the recorder's pending setup, so the retry cannot overlap an
        // unfinished one.
        videoRecorder.pendingSetup().runWhenDone(new SetupVideoTask(recorderHolder, cameraParams, videoCallback), videoRecorder.dispatcher);
    }
}
