/*
 * Callback that stores each RectF2 it receives into a Compose MutableState, so readers of that
 * state see the newest rectangle; a non-RectF2 argument fails the cast.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueUpdater implements Function1 {

    public final MutableState state;

    public ValueUpdater(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 it = (RectF2) obj;
        this.state.setValue(it);
        return Unit.INSTANCE;
    }
}
