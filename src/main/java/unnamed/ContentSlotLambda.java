/*
 * Two-argument function that passes its stored lambda and the Composer it receives to
 * ContentSlotKt.g, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSlotLambda implements Function2 {
    public final Function0 content;

    public ContentSlotLambda(int i, Function0 lambda) {
        super();
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The changed flags always come from the constant 1; the second argument is never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ContentSlotKt.g(content, (Composer) v1, changed);
        return Unit.INSTANCE;
    }
}
