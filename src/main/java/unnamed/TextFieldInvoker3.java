/*
 * Restart lambda for TranscribeScreens.ActionButton: it captures every argument of one call and,
 * on each invoke with a composer, repeats the call with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldInvoker3 implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Object value;
    public final float size;
    public final Function2 content;
    public final float padding;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed through unchanged, unlike changed, which is adjusted before each replay.
     */
    public final int defaultFlags;

    public TextFieldInvoker3(Modifier modifier, String label, Object value, float size, Function2 content, float padding, boolean enabled, Function0 onClick, int i, int i2) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.size = size;
        this.content = content;
        this.padding = padding;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Bit 0 of changed is set before updateChangedFlags, so 6 becomes 7; the integer argument
        // of invoke is only unboxed and otherwise unused.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match ActionButton's parameters, with the composer and the two
        // flag ints last.
        TranscribeScreens.ActionButton(
                this.modifier,
                this.label,
                this.value,
                this.size,
                this.content,
                this.padding,
                this.enabled,
                this.onClick,
                composer,
                flags,
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
