package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        u3v state =
                holder.state;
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
