/*
 * Restart lambda for a composable: each call passes the captured retry callback, width and
 * content, together with the composer, to NoteDrawerUi.paddedBox, so the box can be recomposed
 * from these stored arguments alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker3 implements Function2 {
    public final Function0 onRetry;
    public final float width;
    public final ComposableFunction content;

    public ContentInvoker3(Function0 onRetry, float width, ComposableFunction content, int flags) {
        this.onRetry = onRetry;
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        NoteDrawerUi.paddedBox(this.onRetry, this.width, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
