/*
 * A recomposition callback that calls ContentRendererKt.render again with the state, callbacks and
 * content captured here. The changed value passed in is read but not used. Instead, the stored
 * flags get the low bit 1 set and are converted by updateChangedFlags before being passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer2 implements Function2 {
    public final ContentState state;
    public final Function1 content;
    public final ContentCallbacks callbacks;
    public final int flags;

    public ContentRenderer2(ContentState contentState, ContentCallbacks contentCallbacks, Function1 function1, int i) {
        this.state = contentState;
        this.callbacks = contentCallbacks;
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContentRendererKt.render(this.state, this.callbacks, this.content, composer, a);
        return Unit.INSTANCE;
    }
}
