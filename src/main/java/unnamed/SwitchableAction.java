/*
 * Zero-argument callback whose kind selects one of two actions on the two captured objects. Wrong
 * object types fail with ClassCastException when invoked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchableAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchableAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 0: first must be a CoroutineScope and second an fqp. An ep coroutine is
            // launched with no extra context, and invoke returns without waiting for it.
            case 0:
                BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ep((fqp) second, null));
                return Unit.INSTANCE;
            // Any other kind: first is a Function1, called with the MutableState's value as read
            // at invoke time rather than at construction.
            default:
                ((Function1) first).invoke(((MutableState) second).getValue());
                return Unit.INSTANCE;
        }
    }
}
