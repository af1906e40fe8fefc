/*
 * Composable that draws the default icon at 24 units, tinted with a color resource. It calls
 * skipGroup instead when the changed mask allows skipping.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyIconContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int changed = (Integer) obj2;
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            ImageHelper.vectorIcon(DefaultIcons.icon(), null, ComposeUnits.size(Modifier.Companion, 24), ColorResources.resolve(2131099759, composer), composer, 432, 0);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
