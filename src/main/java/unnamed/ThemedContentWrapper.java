/*
 * Holds every argument of an IconButtonFactory.ActionRow call and replays that call each time it
 * is invoked with a Composer. This lets the row be drawn again with the same text, click action,
 * modifier, padding, slots and colors.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentWrapper implements Function2 {
    public final RowColors colors;
    public final Function2 content;
    public final int defaultBits;
    public final Function2 trailing;
    public final int changedBits;
    public final Function0 onClick;
    public final float padding;
    public final String text;
    public final Modifier shape;

    public ThemedContentWrapper(String string, Function0 thunkCallback, Modifier modifier4, float f, Function2 contentCallback, Function2 trailingCallback, RowColors rowColors, int i, int i2) {
        this.text = string;
        this.onClick = thunkCallback;
        this.shape = modifier4;
        this.padding = f;
        this.content = contentCallback;
        this.trailing = trailingCallback;
        this.colors = rowColors;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changedBits is forced on before updateChangedFlags adjusts the mask,
        // and defaultBits is passed through unchanged.
        IconButtonFactory.ActionRow(this.text, this.onClick, this.shape, this.padding, this.content, this.trailing, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changedBits), this.defaultBits);
        return Unit.INSTANCE;
    }
}
