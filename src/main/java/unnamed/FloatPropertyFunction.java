package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatPropertyFunction implements Function1 {

    public final DragHolder owner;

    public FloatPropertyFunction(DragHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 coordinates = (RectF2) obj;
        coordinates.getClass();
        MutableFloatValue floatSink = this.owner.floatState;
        // The low 32 bits of the packed offset hold the float
        float value = Float.intBitsToFloat((int) (coordinates.mapOffset(0L) & 0xFFFFFFFFL));
        float current = floatSink.getFloatValue();
        // Only write on change; two NaNs count as equal
        if (current != value && (!Float.isNaN(current) || !Float.isNaN(value))) {
            floatSink.setFloatValue(value);
        }

        return Unit.INSTANCE;
    }
}
