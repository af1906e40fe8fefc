/*
 * Composable lambda that draws a labelled button with a stored label and click callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledComposable implements Function2 {
    public final String label;
    public final Function0 onClick;

    public LabeledComposable(final int i, Function0 thunkCallback, String str) {
        this.label = str;
        this.onClick = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // LabelButton takes the changed flags first, then the composer, callback and label. Flag
        // value 1 forces it to run instead of skipping.
        HomeScheduleKt.LabelButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onClick, this.label);
        return Unit.INSTANCE;
    }
}
