/*
 * A callback that stores each received RectF2 in the held Compose mutable state. The getClass call
 * throws NullPointerException first, so a null is never stored.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final MutableState state;

    public StateUpdater(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 rectF2 = (RectF2) obj;
        rectF2.getClass();
        this.state.setValue(rectF2);
        return Unit.INSTANCE;
    }
}
