/*
 * Adapts a one-argument callback into a no-argument Kotlin function bound to one AccountInfo,
 * returning Unit after each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes the action with the holder's text.
 */
public final class ActionInvoker2 implements Function0 {
    public final Function1 action;
    public final AccountInfo holder;

    public ActionInvoker2(Function1 action, AccountInfo holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The text is read on every call, not captured at construction, so later changes to the
        // holder's text are passed on.
        String content = holder.text;
        action.invoke(content);
        return Unit.INSTANCE;
    }
}
