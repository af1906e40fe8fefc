/*
 * A no-argument action whose behaviour is chosen by kind. Kind 0 runs a callback and then clears a
 * boolean state, and any other kind passes the stored value to the receiver.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction9 implements Function0 {
    public final int kind;
    public final Function receiver;
    public final Object value;

    public DispatchAction9(int kind, Function receiver, Object value) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        Function receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    Function0 callback = (Function0) receiver;
                    StateHolder state = (StateHolder) value;
                    // The callback runs before the state is set to false. Receiver and value must
                    // match kind, or the casts throw ClassCastException.
                    callback.invoke();
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((CoroutineContextType2) receiver).invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
