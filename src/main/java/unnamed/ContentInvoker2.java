/*
 * Restart callback that calls MemoOriginalPage again with the captured content and back handler on
 * the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker2 implements Function2 {
    public final Content content;
    public final Function0 onBack;

    public ContentInvoker2(Content content, Function0 function0, int i) {
        this.content = content;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No changed mask is captured, so every replay passes updateChangedFlags(1), a forced call
        // with no other change bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MemoOriginalKt.MemoOriginalPage(this.content, this.onBack, composer, flags);
        return Unit.INSTANCE;
    }
}
