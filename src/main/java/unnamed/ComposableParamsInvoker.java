/*
 * Holds every argument of one CardContent call and replays that call when invoked with a Composer
 * and a changed value, so the composable can run again with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableParamsInvoker implements Function2 {
    public final ContentData contentData;
    public final boolean enabled;
    public final ShapeSpec shapeSpec;
    public final boolean highlighted;
    public final long color;
    public final float dimension;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposableParamsInvoker(
            ContentData contentData, boolean enabled, ShapeSpec shapeSpec, boolean highlighted,
            long color, float dimension, Modifier modifier4, int changed, int defaults) {
        this.contentData = contentData;
        this.enabled = enabled;
        this.shapeSpec = shapeSpec;
        this.highlighted = highlighted;
        this.color = color;
        this.dimension = dimension;
        this.modifier = modifier4;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the captured changed mask before updateChangedFlags; ComposeGroupEnd
        // passes that same bit (i & 1) as the second argument of shouldExecute.
        CardContentKt.CardContent(this.contentData, this.enabled, this.shapeSpec, this.highlighted, this.color, this.dimension, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
