package unnamed;

import com.lorleto.prirelia.keyboard.ime.KeyboardAction;

/**
 * Each run sends the show-number-keyboard action to the given callback.
 */
public final class KeyboardActionInvoker2 implements ThunkCallback {
    public final SingleParamCallback action;

    public KeyboardActionInvoker2(SingleParamCallback singleParamCallback) {
        this.action = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(KeyboardAction.ShowNumberKeyboard.INSTANCE);
        return Unit.INSTANCE;
    }
}
