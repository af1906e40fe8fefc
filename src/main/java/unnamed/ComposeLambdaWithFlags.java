/*
 * Captures the arguments of one article item call together with its changed flags. Invoking this
 * function later with a Composer recomposes that article item with the same modifier, message and
 * callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambdaWithFlags implements Function2 {
    public final Modifier modifier;
    public final PushMessage message;
    public final Function1 callback;
    public final int flags;

    public ComposeLambdaWithFlags(Modifier modifier3, PushMessage articleUi, Function1 singleParamCallback, int i) {
        this.modifier = modifier3;
        this.message = articleUi;
        this.callback = singleParamCallback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags adapts
        // them; for example, stored 4 becomes 5. The second invoke argument is never read.
        ArticleUiKt.articleItem(this.modifier, this.message, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
