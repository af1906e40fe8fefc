/*
 * Callback that stores the low 32 bits of each DragEvent2's packed value as an Integer in a
 * MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateUpdater implements Function1 {
    public final MutableState $state$delegate;

    public IntStateUpdater(MutableState mutableState) {
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DragEvent2 dragEvent2 = (DragEvent2) obj;
        long packed = dragEvent2.packedValue;
        // The mask keeps bits 0 to 31; for example, 0x0000000500000007 stores 7, and a low word of
        // 0xFFFFFFFF stores -1 after the int cast.
        Integer numValueOf = Integer.valueOf((int) (packed & 4294967295L));
        MutableState mutableState = this.$state$delegate;
        mutableState.setValue(numValueOf);
        return Unit.INSTANCE;
    }
}
