package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the low 32 bits of a drag event's packed value into a MutableState as an Integer.
 */
public final class IntValueSetter3 implements Function1 {

    public final MutableState state;

    public IntValueSetter3(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DragEvent2 drag = (DragEvent2) obj;
        // For example, packedValue 0x0000000500000007 stores 7; the high half is dropped.
        Integer value = (int) (drag.packedValue & 4294967295L);
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
