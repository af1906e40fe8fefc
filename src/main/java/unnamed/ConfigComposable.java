/*
 * Compose content lambda for the quick-open widget configuration activity that either emits the
 * restartable ConfigContent for that activity or skips its group.
 */
package unnamed;

import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigComposable implements Function2 {
    public final QuickOpenWidgetConfigActivity activity;

    public ConfigComposable(QuickOpenWidgetConfigActivity quickOpenWidgetConfigActivity)
    {
        this.activity = quickOpenWidgetConfigActivity;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        int ignored = QuickOpenWidgetConfigActivity.PLACEHOLDER_INDEX;
        // The low two bits of changed equal 2 when nothing changed. For example, changed 2 passes
        // false and lets the composer skip, while changed 0 or 3 passes true and runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeHelper.show(RememberUtilsKt.rememberRestartable(97105564, true, new ConfigContent(this.activity), composer), composer, 6);
        } else {
            // Skipping leaves the previously emitted UI in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
