/*
 * Compose restart lambda that calls SettingsComposablesKt.ImageGrid again with the captured
 * modifier, two int sizes, a float weight and the content block. The Integer argument from the
 * recomposer is read but unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutCallback implements Function2 {
    public final int flags;
    public final int extraFlags;
    public final Modifier state;
    public final int width;
    public final int height;
    public final float weight;
    public final ComposableBlock modifier;

    /**
     * Parameters are stored under the field names as written; flags and extraFlags are the changed
     * and default bit masks handed back to ImageGrid.
     */
    public LayoutCallback(Modifier state, int width, int height, float weight, ComposableBlock modifier, int flags, int extraFlags) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 1 is OR-ed into the stored flags before they pass through updateChangedFlags, while
        // extraFlags is passed through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsComposablesKt.ImageGrid(this.state, this.width, this.height, this.weight, this.modifier, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
