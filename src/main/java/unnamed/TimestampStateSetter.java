/*
 * Callback that turns a RectF2 into a DragEvent2 built from its packedSize and stores it in the
 * captured MutableState. A null rect throws NullPointerException before the state changes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampStateSetter implements Function1 {
    public final MutableState state;

    public TimestampStateSetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 rect = (RectF2) obj;
        rect.getClass();
        this.state.setValue(new DragEvent2(rect.packedSize()));
        return Unit.INSTANCE;
    }
}
