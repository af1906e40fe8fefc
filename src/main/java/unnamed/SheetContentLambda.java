/*
 * Compose restart lambda for SheetContent.render. It stores the ten arguments of one render call
 * along with its two flag words, and when the recompose scope restarts it repeats the call with
 * the supplied composer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetContentLambda implements Function2 {
    public final Arrangement.Horizontal shape;
    public final BorderStyle border;
    public final SheetColors colors;
    public final Function1 content;
    public final ContentModifier modifier;
    public final RangeSplitter.EqualRangeSplitter params;
    public final b4p density;
    public final int extraFlags;
    public final boolean enabled;
    public final float alpha;
    public final int flags;
    public final Modifier state;

    /**
     * The parameter order differs from the field order, and render receives the arguments in this
     * constructor order, not in field order.
     */
    public SheetContentLambda(RangeSplitter.EqualRangeSplitter params, Modifier state, SheetColors colors, b4p density, float alpha, Arrangement.Horizontal shape, BorderStyle border, boolean enabled, ContentModifier modifier, Function1 content, int flags, int extraFlags) {
        this.params = params;
        this.state = state;
        this.colors = colors;
        this.density = density;
        this.alpha = alpha;
        this.shape = shape;
        this.border = border;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // Bit 1 forces the replayed render to run its body; updateChangedFlags rewrites the
        // caller's other change bits for the restarted call, and extraFlags goes through
        // unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SheetContent.render(this.params, this.state, this.colors, this.density, this.alpha, this.shape, this.border, this.enabled, this.modifier, this.content, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
