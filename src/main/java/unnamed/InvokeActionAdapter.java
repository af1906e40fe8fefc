/*
 * Adapts a no-argument action into a one-argument function that takes an Offset. The offset is
 * cast and ignored, the action runs, and Unit is returned.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeActionAdapter implements Function1 {
    public final Function0 action;

    public InvokeActionAdapter(Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The cast still throws ClassCastException if the receiver is not an Offset.
        Offset it = (Offset) receiver;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
