/*
 * Recompose lambda that repeats a FlatActionSheet call with the eight arguments captured at
 * creation, letting Compose redraw the sheet on its own; the composer comes from invoke's first
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDelegate implements Function2 {
    public final boolean showTitle;

    /**
     * Flag: showSubtitle.
     */
    public final boolean showSubtitle;

    /**
     * Flag: showIcon.
     */
    public final boolean showIcon;

    public final long durationMillis;

    /**
     * Flag: dismissible.
     */
    public final boolean dismissible;

    /**
     * Callback: onDismiss.
     */
    public final Function0 onDismiss;
    public final Function3 icon;

    /**
     * Composable content to render.
     */
    public final Function2 content;
    public final int $$changed;
    public final int $$default;

    public ComposableDelegate(boolean z, boolean z2, boolean z3, long j, boolean z4, Function0 thunkCallback, Function3 triFunction, Function2 function2, int i, int i2) {
        this.showTitle = z;
        this.showSubtitle = z2;
        this.showIcon = z3;
        this.durationMillis = j;
        this.dismissible = z4;
        this.onDismiss = thunkCallback;
        this.icon = triFunction;
        this.content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Changed flags are rebuilt from the stored $$changed with its low bit set and passed
        // through updateChangedFlags, while $$default goes through as stored. The arguments keep
        // FlatActionSheet's order, so a reorder among values of the same type, such as the three
        // leading booleans, would still compile and pass the wrong values.
        ActionSheetKt.FlatActionSheet(this.showTitle, this.showSubtitle, this.showIcon, this.durationMillis, this.dismissible, this.onDismiss, this.icon, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
