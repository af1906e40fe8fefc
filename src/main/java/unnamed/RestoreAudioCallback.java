/*
 * Event listener that fetches the activity's generated component once, cast to
 * RestoreAudioActivityInjector, and marks the activity as injected.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.RestoreAudioActivity;

public final class RestoreAudioCallback implements EventListener5 {
    public final RestoreAudioActivity activity;

    public RestoreAudioCallback(RestoreAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(ActivityEvent event) {
        // Only the first call does the work.
        if (!activity.injected) {
            // The flag is set before the cast, so a failing cast still leaves injected true.
            activity.injected = true;
            ((RestoreAudioActivityInjector) activity.generatedComponent()).getClass();
        }
    }
}
