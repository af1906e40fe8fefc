/*
 * Turns drag events into a Dp value stored in the holder's state.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class FloatValueUpdater implements Function1 {

    public FloatValueUpdater(
            Density density,
            DragHolder holder
    ) {
        super();
        this.holder = holder;
        this.density = density;
    }

    @Override
    public final Object invoke(Object event) {
        i8j dragEvent = (i8j) event;
        MutableState state =
                holder.state;
        // Keeps only the low 32 bits of a: for a = 0x0000000500000064 this yields 100, which
        // density.p1 then converts to the float wrapped in Dp.
        int i =
                (int) (dragEvent.a & 0xFFFFFFFFL);
        float value =
                density.p1(i);
        state.setValue(
                new Dp(value)
        );
        return Unit.INSTANCE;
    }

    public final DragHolder holder;
    public final Density density;
}
