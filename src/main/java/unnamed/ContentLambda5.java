/*
 * Composable content lambda that captures eight arguments at construction and, when invoked with a
 * Composer and change flags, passes them unchanged to DropDownMenuKt.DropDownMenu. When the flags
 * allow skipping, the composer skips the group instead, so the menu keeps its previous output.
 * Every execution reads the same stored values, so a new ContentLambda5 must be built for
 * different arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    public final Modifier modifier;
    public final k4m<Boolean> enabled;
    public final MutableState<ojx> onClick;
    public final rhs shape;
    public final rau colors;
    public final long elevation;
    public final float strokeWidth;
    public final ComposableLambdaImpl border;

    public ContentLambda5(Modifier modifier, k4m<Boolean> enabled, MutableState<ojx> onClick, rhs shape, rau colors, long elevation, float strokeWidth, ComposableLambdaImpl border) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.border = border;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument is the change bitmask, held here as index.
        int index = ((Number) changedArg).intValue();
        // The first argument is false only when bit 1 is set and bit 0 clear, e.g. 2 or 6; only
        // then may the composer skip. Values such as 0, 1 or 3 make the menu compose again.
        if (composer.shouldExecute((index & 3) != 2, index & 1)) {
            Modifier modifier = this.modifier;
            k4m<Boolean> enabled = this.enabled;
            MutableState<ojx> onClick = this.onClick;
            rhs shape = this.shape;
            rau colors = this.colors;
            long elevation = this.elevation;
            float strokeWidth = this.strokeWidth;
            ComposableLambdaImpl border = this.border;
            DropDownMenuKt.DropDownMenu(modifier, enabled, onClick, shape, colors, elevation, strokeWidth, border, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
