/*
 * A recomposition lambda that calls SearchHintPanel again with the captured message, cancellable
 * flag and confirm callback, using the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent2 implements Function2 {
    public final String message;
    public final boolean cancellable;
    public final Function0 onConfirm;

    /**
     * The int argument is not stored.
     */
    public ConfirmDialogContent2(int i, Function0 thunkCallback, String string2, boolean z3) {
        message = string2;
        cancellable = z3;
        onConfirm = thunkCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer obj1 = (Composer) p0;
        // updateChangedFlags(1) marks the call as forced, so the panel recomposes instead of
        // skipping.
        SearchUiKt.SearchHintPanel(RecomposeScopeImplKt.updateChangedFlags(1), obj1, onConfirm, message, cancellable);
        return Unit.INSTANCE;
    }
}
