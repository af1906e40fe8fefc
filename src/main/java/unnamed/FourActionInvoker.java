/*
 * Composable callback that renders RankDialogKt.RankDialogPage. It passes the four stored
 * zero-argument callbacks in the same order the constructor received them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FourActionInvoker implements Function2 {
    public final Function0 title;
    public final Function0 message;
    public final Function0 positive;
    public final Function0 negative;

    public FourActionInvoker(Function0 title, Function0 message, Function0 positive, Function0 negative, int i) {
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked by the cast above. The forwarded flags always
        // come from the constant 1 through updateChangedFlags, not from the caller's mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);

        RankDialogKt.RankDialogPage(title, this.message, this.positive, this.negative, composer, flags);
        return Unit.INSTANCE;
    }
}
