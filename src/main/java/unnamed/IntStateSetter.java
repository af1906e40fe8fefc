/*
 * Callback that writes each int it receives into the held MutableIntState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;

public final class IntStateSetter implements Function1 {
    public final MutableIntState $finishedSessionsCount$delegate;

    public IntStateSetter(MutableIntState j1) {
        $finishedSessionsCount$delegate = j1;
    }

    @Override
    public final Object invoke(Object object) {
        // A null argument throws NullPointerException when unboxed, and the state keeps its value.
        $finishedSessionsCount$delegate.setIntValue(((Integer) object));
        return Unit.INSTANCE;
    }
}
