/*
 * Size-change callback that scales a float size by the captured density, rounds it to whole
 * pixels, and stores it as an integer size in the given state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetUpdater implements Function1 {
    public final Density sizeProvider;
    public final MutableState offsetState;

    public OffsetUpdater(Density density2, MutableState mutableState) {
        this.sizeProvider = density2;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        SizeValue size = (SizeValue) obj;
        float width = SizeValue.getWidth(size.packedValue);
        Density density = this.sizeProvider;
        // Packs both rounded pixel values into one long: first in the high 32 bits, second in the low 32 bits.
        long packed = (long) density.roundToPx(width) << 32 | density.roundToPx(SizeValue.getHeight(size.packedValue)) & 0xffffffffL;
        // Example: at density 2.0, width 10.2 and height 5.3 round to 20 and 11, stored as (20L <<
        // 32) | 11.
        IntSizeValue intSize = new IntSizeValue(packed);
        this.offsetState.setValue(intSize);
        return Unit.INSTANCE;
    }
}
