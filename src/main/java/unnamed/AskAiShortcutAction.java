/*
 * Composable widget content for an ask-AI shortcut. It reports content telemetry for the glance id
 * and then draws a shortcut button with its icon and two launch actions for LauncherActivity, one
 * with no parameters and one tagged from_shortcut=ask_ai.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceId;
import androidx.glance.ImageKt;
import androidx.glance.action.Action;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.action.StartActivityActionKt;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskAiShortcutAction implements Function2<Composer, Integer, Unit> {

    public final GlanceId navigator;

    public AskAiShortcutAction(GlanceId cl) {
        this.navigator = cl;
    }

    @Override
    public final Unit invoke(Composer composer2, Integer obj2) {
        int flags = obj2;
        // The low bits of flags tell the composer whether this group may be skipped. When it may,
        // skipToGroupEnd keeps the earlier output rather than recomposing.
        if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
            WidgetTelemetry.INSTANCE.Content("ask_ai", this.navigator, composer2, 390);
            Action plainLaunch = StartActivityActionKt.actionStartActivity(LauncherActivity.class, ActionParametersKt.actionParametersOf());
            ActionParameters.Pair<?>[] shortcutEntries = {new ActionParameters.Key<String>("from_shortcut").to("ask_ai")};
            // The two actions target the same activity and differ only in the from_shortcut
            // parameter.
            Action shortcutLaunch = StartActivityActionKt.actionStartActivity(LauncherActivity.class, ActionParametersKt.actionParametersOf(shortcutEntries));
            ShortcutButton.INSTANCE.Content(ImageKt.ImageProvider(R.drawable.shortcut_icon_ask_ai), plainLaunch, shortcutLaunch, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
