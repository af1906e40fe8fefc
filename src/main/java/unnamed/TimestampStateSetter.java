package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class TimestampStateSetter implements SingleParamCallback {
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
