/*
 * Function2 that, when called with a Composer and an Integer, calls ChatCards.ChatDialog again
 * with the theme, label, icon, prefix, suffix, shape, spacing and flags captured at construction,
 * then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BoxedContent implements Function2 {
    public final NoteDetailSmartCardMarkdown theme;
    public final Function0 label;
    public final Function2 icon;
    public final Function0 prefix;
    public final Function0 suffix;
    public final Function1 shape;
    public final float spacing;
    public final int flags;
    public final int extraFlags;

    public BoxedContent(NoteDetailSmartCardMarkdown theme, Function0 label, Function2 icon, Function0 prefix, Function0 suffix, Function1 shape, float spacing, int flags, int extraFlags) {
        this.theme = theme;
        this.label = label;
        this.icon = icon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.shape = shape;
        this.spacing = spacing;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Sets the lowest bit of the captured flags and passes them through updateChangedFlags;
        // the Integer given as p2 is only null-checked.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // extraFlags is passed through unchanged, and only the first flags word is adjusted.
        ChatCards.ChatDialog(theme, this.label, this.icon, prefix, suffix, shape, spacing, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
