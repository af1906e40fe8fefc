/*
 * Zero-argument callback whose kind chooses one of two actions on target. Kind 0 toggles the
 * all-day flag of an EventEditor2, and any other kind finishes a SettingsNotionActivity; both
 * paths return Unit.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable4 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunnable4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                EventEditor2 eventEditor2 = (EventEditor2) obj;
                // Reads the current flag and writes its negation, so each call flips it.
                eventEditor2.updateAllDay(!eventEditor2.isAllDay());
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so target must then be a SettingsNotionActivity
            // or the cast throws.
            default:
                Activity activity = (SettingsNotionActivity) obj;
                int i2 = SettingsNotionActivity.NO_FLAGS;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
