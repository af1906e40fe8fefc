/*
 * A Compose restart callback that calls SettingsAppearanceActivityKt.render again with the
 * captured modifier, start and end indices, scale and composable lambda. The incoming changed
 * argument is only unboxed, which serves as a null check. The captured first mask is passed
 * through updateChangedFlags, and the second mask is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLayoutInvoker implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int endIndex;
    public final Modifier owner;
    public final float scale;
    public final ComposableLambdaImpl style;
    public final int startIndex;

    public TextLayoutInvoker(Modifier owner, int startIndex, int endIndex, float scale, ComposableLambdaImpl style, int changed, int changed1) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.scale = scale;
        this.style = style;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets bit 0 of the captured mask before it reaches updateChangedFlags, so a
        // captured 6 goes in as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsAppearanceActivityKt.render(this.owner, this.startIndex, this.endIndex, this.scale, this.style, composer, flags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
