/*
 * Takes the low 32 bits of a drag event's packed value as a pixel count, converts it to Dp with
 * the captured density and writes it into the holder's state.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatStateSetter implements Function1 {
    public final Density scope;
    public final DragHolder holder;

    public FloatStateSetter(Density density2, DragHolder dragHolder) {
        this.scope = density2;
        this.holder = dragHolder;
    }

    public final Object invoke(Object object) {
        DragEvent2 deltaWeightDp = (DragEvent2)object;

        MutableStateImpl state = this.holder.dpState;
        // Low 32 bits of the packed value
        int deltaWeight = (int) (deltaWeightDp.packedValue & 0xffffffffL);
        // At density 2.0, a low half of 300 stores 150 dp.
        state.setValue(new Dp(this.scope.toDp(deltaWeight)));

        return Unit.INSTANCE;
    }
}
