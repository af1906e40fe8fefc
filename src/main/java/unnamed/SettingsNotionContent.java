/*
 * Composable content for SettingsNotionActivity. When the Composer says to execute, it remembers
 * an ActionRunnable4 built from the activity and passes it to SettingsNotionPage; otherwise it
 * skips to the end of the group.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsNotionContent implements Function2 {
    public final SettingsNotionActivity activity;

    public SettingsNotionContent(SettingsNotionActivity settingsNotionActivity) {
        this.activity = settingsNotionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int num = (Integer) obj2;
        // With num equal to 2, the first argument is false and the composer may skip; any num
        // whose low two bits are not 2 forces it true.
        if (composer2.shouldExecute((num & 3) != 2, num & 1)) {
            SettingsNotionActivity settingsNotionActivity = this.activity;
            boolean changed = composer2.changedInstance(settingsNotionActivity);
            Object p = composer2.rememberedValue();
            // A new runnable is built only when the activity instance changed or nothing has been
            // remembered yet, so recompositions with the same activity reuse the same Function0.
            if (changed || p == Composer.Companion.getEmpty()) {
                p = new ActionRunnable4(settingsNotionActivity, 1);
                composer2.updateRememberedValue(p);
            }
            // 0 is passed as the changed flags for SettingsNotionPage.
            SettingsNotionKt.SettingsNotionPage((Function0) p, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
