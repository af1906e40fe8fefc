/*
 * Receives layout coordinates and, on each call, writes the laid-out width as a float into the
 * shared mutable state. Readers of that state see the latest measured width.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class FloatVolumeConsumer implements Function1 {
    public final MutableState state;

    public FloatVolumeConsumer(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        // The packed size keeps the width in the high 32 bits
        Float width = (float) (int) (coordinates.a() >> 32);
        this.state.setValue(width);
        return Unit.INSTANCE;
    }
}
