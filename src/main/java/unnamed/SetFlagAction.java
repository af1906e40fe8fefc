/*
 * One-argument callback that sets the held flag to true whatever string it receives. A non-String
 * argument fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlagAction implements Function1 {
    public final StateHolder flag;

    public SetFlagAction(StateHolder stateHolder) {
        this.flag = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        this.flag.setValue(true);
        return Unit.INSTANCE;
    }
}
