/*
 * Holds the boolean state and the context that VoiceKeyboardSettingsScreens.checkImeEnabled needs,
 * and passes them on at ON_RESUME. That event is also dispatched to an observer added while the
 * owner is already resumed. Every other lifecycle event is ignored.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsScreens;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/* Re-checks whether the input method is enabled each time the screen resumes. */
public final class ResumeRefreshObserver implements LifecycleEventObserver {
    public final Context context;
    public final StateHolder imeEnabled;

    public ResumeRefreshObserver(StateHolder imeEnabled, Context context) {
        this.context = context;
        this.imeEnabled = imeEnabled;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            VoiceKeyboardSettingsScreens.checkImeEnabled(this.imeEnabled, this.context);
        }
    }
}
