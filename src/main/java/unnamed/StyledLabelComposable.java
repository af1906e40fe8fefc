/*
 * Recompose lambda for StyledLabel. It captures the arguments of an earlier render call and, when
 * invoked with a composer, replays that call with the same modifier, text, color, font size and
 * line height.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StyledLabelComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final long fontSizeSp;
    public final float lineHeight;
    public final int changedBits;
    public final int extraFlags;

    public StyledLabelComposable(Modifier modifier, String text, long color, long fontSizeSp, float lineHeight, int changedBits, int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSizeSp = fontSizeSp;
        this.lineHeight = lineHeight;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object skippableSnapshot) {
        Composer composer2 = (Composer) composer;
        // OR-ing 1 into the saved changed bits forces the replayed call to recompose rather than
        // skip, and updateChangedFlags adapts those bits for the new call. extraFlags is passed
        // through unchanged.
        StyledLabel.render(this.modifier, this.text, this.color, this.fontSizeSp, this.lineHeight, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
