/*
 * Device-state callback that calls onConfirm on an optional Callbacks object and otherwise does
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullableCallbackInvoker implements Function1 {
    public final Callbacks callback;

    public NullableCallbackInvoker(Callbacks callbacks) {
        this.callback = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DeviceState) obj).getClass();
        Callbacks callbacks = this.callback;
        // A null callback is allowed; the invocation then does nothing but return Unit.
        if (callbacks != null) {
            callbacks.onConfirm();
        }
        return Unit.INSTANCE;
    }
}
