/*
 * Stores part of a drag event's packed value into a state holder as an int.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntValueSetter implements Function1 {
    public final StateHolder state;

    public IntValueSetter(final StateHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // For example, a packed value of 0x0000000500000003 stores 3, and a low half of 0xFFFFFFFF
        // becomes -1 after the int cast.
        Object result;
        // Keeps only the low 32 bits of the packed value.
        int newValue = (int) (((DragEvent2) p1).packedValue & 0xFFFFFFFFL);
        ((StateHolder)this.state).setValue(newValue);
        result = Unit.INSTANCE;
        return result;
    }
}
