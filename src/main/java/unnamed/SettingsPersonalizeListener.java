/*
 * Runs one-time setup for the settings personalization screen when it gets an event; the event
 * itself is ignored.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsPersonalizeActivity;

public final class SettingsPersonalizeListener implements PdfListener {
    public final SettingsPersonalizeActivity activity;

    public SettingsPersonalizeListener(SettingsPersonalizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ActivityEvent event) {
        SettingsPersonalizeActivityBase activity = this.activity;
        // The injected flag guards this work, so only the first event fetches the generated
        // component. The cast of that component to SettingsPersonalizeInjector throws
        // ClassCastException if it has another type.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsPersonalizeInjector) activity.generatedComponent()).getClass();
        }
    }
}
