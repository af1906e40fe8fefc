/*
 * Stores the result of the given object's e() into the holder's state; a null argument throws at
 * the getClass check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater4 implements Function1 {
    public final StateHolder holder;

    public StateUpdater4(StateHolder stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        dq0 animation = (dq0) obj;
        animation.getClass();
        this.holder.state.setValue(animation.e());
        return Unit.INSTANCE;
    }
}
