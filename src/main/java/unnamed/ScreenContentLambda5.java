/*
 * Java form of the Obsidian settings screen's composable content: Compose calls it with the
 * composer and change flags, and it draws SettingsObsidianScreen with a back action that finishes
 * the activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the Obsidian settings screen (kind 1, the one this build creates; the page
 * SettingsObsidianContent of ScreenContentLambda5.kt draws): the Obsidian page, whose back row
 * closes the activity.
 */
public final class ScreenContentLambda5 implements Function2 {
    public final SettingsObsidianActivity activity;
    public final int kind;

    public ScreenContentLambda5(SettingsObsidianActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the low two flag bits equal 2, which means nothing changed and
        // skipping is allowed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsObsidianActivity activity = this.activity;
            boolean instanceChanged = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            // The back lambda is kept across recompositions and rebuilt only for a new activity
            // instance or on first composition.
            if (instanceChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = (Function0) () -> {
                    activity.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onBack);
            }
            SettingsObsidianScreenKt.SettingsObsidianScreen((Function0) onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
