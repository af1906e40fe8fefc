/*
 * Callback that stores the given Selection in the captured MutableState. A null Selection throws
 * NullPointerException at getClass before the state is touched.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterInvoker implements Function1 {
    public final MutableState state;

    public StateSetterInvoker(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Selection selection = (Selection) obj;
        selection.getClass();
        this.state.setValue(selection);
        return Unit.INSTANCE;
    }
}
