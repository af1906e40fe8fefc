/*
 * Restart callback that re-runs ActionSheetKt.PopupText with the captured modifier, text, two long
 * values and callback, using the supplied composer. The Integer second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FrameDrawAction implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long firstValue;
    public final long secondValue;
    public final Function0 callback;

    /**
     * The last int argument is not stored. Only the first five arguments are kept for the call.
     */
    public FrameDrawAction(Modifier modifier4, String str, long j, long j2, Function0 thunkCallback, int i) {
        this.modifier = modifier4;
        this.text = str;
        this.firstValue = j;
        this.secondValue = j2;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are computed from the constant 1 alone, so nothing captured at construction
        // affects them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ActionSheetKt.PopupText(this.modifier, this.text, this.firstValue, this.secondValue, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
