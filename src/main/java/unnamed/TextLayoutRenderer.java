/*
 * Restart lambda that calls TextLayoutKt.TextLayout again with the text, click callback, size,
 * content lambda and flag ints it captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLayoutRenderer implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final float size;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public TextLayoutRenderer(String str, Function0 thunkCallback, float f, Function2 function2, int i, int i2) {
        this.text = str;
        this.onClick = thunkCallback;
        this.size = f;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. Only changed gets its lowest bit set and goes through
        // updateChangedFlags, while defaults are passed unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextLayoutKt.TextLayout(this.text, this.onClick, this.size, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
