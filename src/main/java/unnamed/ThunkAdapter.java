/*
 * Adapts a no-argument callback to a one-argument function. The Density argument is ignored, and
 * the callback's result is cast to Offset, so a result of any other type fails with a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkAdapter implements Function1 {
    public final Function0 action;

    public ThunkAdapter(Function0 callback) {
        this.action = callback;
    }

    @Override
    public Object invoke(Object o) {
        Density measureScope = (Density) o;
        return (Offset) this.action.invoke();
    }
}
