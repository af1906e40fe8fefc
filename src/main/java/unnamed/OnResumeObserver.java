/*
 * Lifecycle observer that, on each ON_RESUME event, asks the activity whether the keyboard is
 * ready and writes that Boolean into the Compose state, so anything reading the state sees the
 * fresh value after the activity resumes; all other events are ignored.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTipsActivity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Updates the state with the keyboard readiness each time the activity resumes. */
public final class OnResumeObserver implements LifecycleEventObserver {
    public final VoiceKeyboardTipsActivity activity;

    public final MutableState state;

    public OnResumeObserver(VoiceKeyboardTipsActivity activity, MutableState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int defaultPage = VoiceKeyboardTipsActivity.DEFAULT_PAGE;

        if (event == Lifecycle.Event.ON_RESUME) {
            Boolean ready = activity.isKeyboardReady();
            this.state.setValue(ready);
        }

    }
}
