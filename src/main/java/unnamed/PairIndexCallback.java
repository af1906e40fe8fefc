/*
 * Takes a position, reads the number stored there in values, and writes it as the second element
 * of the pair held in state, keeping the first element.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairIndexCallback implements Function1 {
    public final MutableState state;
    public final List values;

    public PairIndexCallback(MutableState mutableState, List list) {
        this.state = mutableState;
        this.values = list;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        MutableState mutableState = this.state;
        Pair pair = (Pair) mutableState.getValue();
        int first = ((Number) pair.getFirst()).intValue();
        ((Number) pair.getSecond()).intValue();
        // The argument is an index into values, not the value itself. With values [10, 20, 30] and
        // state (5, 10), invoking with 2 sets state to (5, 30). An index outside the list throws.
        int selected = ((Number) this.values.get(intValue)).intValue();
        mutableState.setValue(new Pair(Integer.valueOf(first), Integer.valueOf(selected)));
        return Unit.INSTANCE;
    }
}
