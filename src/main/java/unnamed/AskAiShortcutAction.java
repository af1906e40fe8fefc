package unnamed;

import com.lorleto.prirelia.common.ui.launcher.LauncherActivity;

import java.util.Arrays;
import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskAiShortcutAction implements Function2 {

    public final CalendarNavigator navigator;

    public AskAiShortcutAction(CalendarNavigator cl) {
        this.navigator = cl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int flags = (Integer) obj2;
        // Composes only when the composer accepts these flags. Otherwise f() is called instead.
        if (composer2.m(flags & 1, (flags & 3) != 2)) {
            WidgetTelemetry.INSTANCE.Content("ask_ai", this.navigator, composer2, 390);
            // The plain launch carries no parameters.
            IconSpec plainLaunch = new IconSpec(LauncherActivity.class, LaunchParamsFactory.create(Arrays.copyOf(new LaunchParams.Entry[0], 0)));
            // initializes ShortcutKeys; the value itself is not used
            Set<String> shortcutKeys = ShortcutKeys.NAMES;
            // The shortcut launch adds one entry, from_shortcut set to ask_ai, so the launched
            // activity can tell the two launches apart.
            LaunchParams.Entry[] shortcutEntries = {new LaunchParams.Entry<>(new LaunchParams.Key<>("from_shortcut"), "ask_ai")};
            IconSpec shortcutLaunch = new IconSpec(LauncherActivity.class, LaunchParamsFactory.create(Arrays.copyOf(shortcutEntries, 1)));
            ShortcutButton.Content(new DrawableIcon(2131231561), plainLaunch, shortcutLaunch, composer2, 0);
        } else {
            composer2.f();
        }
        return Unit.INSTANCE;
    }
}
