/*
 * Updates each incoming item event with whether the state's current Boolean equals the expected
 * value captured at construction. The state is read on every call, so later changes to it show up.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class FlowBooleanSetter implements Function1 {
    public final boolean expected;
    public final MutableState flow;

    public FlowBooleanSetter(MutableState flow, boolean expected) {
        this.expected = expected;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent event = (ItemEvent) obj;
        event.getClass();
        ItemUpdater.update(event, ((Boolean) this.flow.getValue()).booleanValue() == this.expected);
        return Unit.INSTANCE;
    }
}
