/*
 * Runs the wrapped action and then sets the holder to false; if the action throws, the flag keeps
 * its old value.
 */
package unnamed;

import kotlin.Unit;

public final class ResetFlagAction18 implements Func0 {
    public final Func0 action;
    public final ValueHolder flag;


    public ResetFlagAction18(Func0 action, ValueHolder flag) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        this.flag.setValue(false);
        return Unit.INSTANCE;
    }
}
