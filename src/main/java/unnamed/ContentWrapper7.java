/*
 * Restart lambda that re-renders TemplateSectionTitle with the content callback, tag, enabled and
 * visible values it captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper7 implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final String tag;
    public final Function0 content;
    public final int flags;

    /**
     * Argument order differs from field order: flags, content callback, tag, enabled, visible.
     */
    public ContentWrapper7(int i, Function0 thunkCallback, String str, boolean z, boolean z2) {
        this.enabled = z;
        this.visible = z2;
        this.tag = str;
        this.content = thunkCallback;
        this.flags = i;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the low bit of the saved flags before updateChangedFlags, as restart lambdas do for
        // recomposition.
        TemplateLibraryComposablesKt.TemplateSectionTitle(content, tag, enabled, visible, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | flags));
        return Unit.INSTANCE;
    }
}
