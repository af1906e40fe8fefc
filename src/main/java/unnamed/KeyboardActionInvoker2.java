/*
 * No-argument callback that sends the ShowNumberKeyboard action to the wrapped one-argument
 * handler. It ignores the handler's return value and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.KeyboardAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyboardActionInvoker2 implements Function0 {
    public final Function1 action;

    public KeyboardActionInvoker2(Function1 singleParamCallback) {
        this.action = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(KeyboardAction.ShowNumberKeyboard.INSTANCE);
        return Unit.INSTANCE;
    }
}
