/*
 * Composable content lambda for the personalize settings screen. It passes
 * PersonalizeScreen.content a remembered ActivityAction that wraps the hosting activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsPersonalizeActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PersonalizeContentComposable implements Function2 {
    public final SettingsPersonalizeActivity activity;

    public PersonalizeContentComposable(SettingsPersonalizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SettingsPersonalizeActivity thiz = this.activity;
            // The action is rebuilt only when the activity instance differs from the last pass or
            // nothing is stored yet. Otherwise the stored object is reused, so the screen receives
            // the same callback across recompositions.
            boolean q = composer.changedInstance(thiz);
            Object p = composer.rememberedValue();
            if (q || p == Composer.Companion.getEmpty()) {
                p = new ActivityAction(thiz, 1);
                composer.updateRememberedValue(p);
            }
            PersonalizeScreen.content((Function0) p, null, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
