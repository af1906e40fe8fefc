/*
 * Restart callback for SettingsComposablesKt.CardSurface: it holds every argument of an earlier
 * call and, when Compose invokes it with a Composer, repeats the call with those values. $total
 * supplies the changed flags, recomputed with bit 0 forced, and $index is passed unchanged as the
 * final argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper3 implements Function2 {
    public final CalendarColor $colors;
    public final Modifier $content;
    public final boolean $enabled;
    public final int $index;
    public final boolean $isDarkTheme;
    public final Function0 $onClick$inline;
    public final float $padding;
    public final long $shape;
    public final Function0 $tonalElevation;
    public final int $total;
    public final Object $vm$inline;

    /**
     * Parameters map to fields in order and reach CardSurface in that same order, with the
     * Composer and updated flags inserted before $index; reordering here silently swaps same-typed
     * values such as the two booleans or the two Function0 callbacks.
     */
    public ComposableWrapper3(Modifier modifier, Object obj, float f, boolean z, boolean z2, long j, CalendarColor calendarColor, Function0 thunkCallback, Function0 thunkCallback2, int i, int i2) {
        this.$content = modifier;
        this.$vm$inline = obj;
        this.$padding = f;
        this.$isDarkTheme = z;
        this.$enabled = z2;
        this.$shape = j;
        this.$colors = calendarColor;
        this.$tonalElevation = thunkCallback;
        this.$onClick$inline = thunkCallback2;
        this.$total = i;
        this.$index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 forces the call so CardSurface cannot skip on this restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$total | 1);
        SettingsComposablesKt.CardSurface(this.$content, this.$vm$inline, this.$padding, this.$isDarkTheme, this.$enabled, this.$shape, this.$colors, this.$tonalElevation, this.$onClick$inline, (Composer) obj, updateChangedFlags, this.$index);
        return Unit.INSTANCE;
    }
}
