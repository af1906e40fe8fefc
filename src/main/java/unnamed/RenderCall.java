/*
 * Captures the arguments of one TemplateEditorScreenKt.EditorIconButton call so that a composer
 * can replay it as a two-argument function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderCall implements Function2 {
    public final RingHandle theme;
    public final String label;
    public final float size;
    public final Function0 content;
    public final int flags;
    public final int changedFlags;

    public RenderCall(RingHandle ringHandle, String str, float f, Function0 function0, int i, int i2) {
        this.theme = ringHandle;
        this.label = str;
        this.size = f;
        this.content = function0;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int i = this.flags;
        // The incoming Integer is only null-checked. Instead, the stored flags, with bit 0 set and
        // passed through ChangedFlags.update, are sent along with the second stored int.
        TemplateEditorScreenKt.EditorIconButton(this.theme, this.label, this.size, this.content, (Composer) obj, ChangedFlags.update(i | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
