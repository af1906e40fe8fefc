/*
 * Composable lambda that shows an 18-unit icon from a drawable resource when the visible flag is
 * set, and emits nothing otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalIcon implements Function2 {
    public final boolean $visible;

    public ConditionalIcon(boolean b) {
        $visible = b;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        final int flags = (Integer) object2;
        // With flags 0 or 3 the first argument is true and the content runs; with flags 2 the
        // composer may skip and jump to the group end.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if ($visible) {
                // Each branch opens a replace group under its own key, so the composer treats the
                // icon and empty states as different content; endReplaceGroup below closes
                // whichever one was opened.
                composer.startReplaceGroup(-1685305737);
                Modifier content = ComposeUnits.size(Modifier.Companion, 18.0F);
                IconKt.icon(PainterResources_androidKt.painterResource(2131231150, composer, 0), null, content, 0L, composer, 440, 8);
            } else {
                composer.startReplaceGroup(-1764061299);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
