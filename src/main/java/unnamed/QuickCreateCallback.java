/*
 * Listens for the activity's context becoming available, then performs a one-time injection step
 * on that activity. The injected flag on QuickCreateWidgetBase keeps later callbacks from
 * repeating that step.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.launcher.QuickCreateWidgetLaunchActivity;

public final class QuickCreateCallback implements OnContextAvailableListener {
    public final QuickCreateWidgetLaunchActivity activity;

    public QuickCreateCallback(QuickCreateWidgetLaunchActivity quickCreateWidgetLaunchActivity) {
        this.activity = quickCreateWidgetLaunchActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        QuickCreateWidgetBase quickCreateWidgetBase = this.activity;
        // Runs the injection only on the first callback.
        if (!quickCreateWidgetBase.injected) {
            // The flag is set before the component is fetched, so a later callback returns early
            // even if this one throws.
            quickCreateWidgetBase.injected = true;
            ((QuickCreateWidgetInjector) quickCreateWidgetBase.generatedComponent()).getClass();
        }
    }
}
