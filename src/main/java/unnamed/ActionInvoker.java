/*
 * Adapts a no-argument action to a one-argument function by ignoring the argument.
 */
package unnamed;

public final class ActionInvoker implements Lambda1 {
    public final ZeroArgAction action;

    public ActionInvoker(ZeroArgAction action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object p1) {
        return action.invoke();
    }
}
