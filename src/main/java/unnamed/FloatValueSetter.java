/*
 * Two-argument callback that writes its first float argument into the held float state; the second
 * argument is only checked for null.
 */
package unnamed;

import kotlin.Unit;

public final class FloatValueSetter implements SingleParamCallback2 {
    public final FloatStateHolder state;

    public FloatValueSetter(FloatStateHolder floatState) {
        this.state = floatState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        float p0 = (Float) p1;
        ((Float) p2).getClass();
        this.state.update(p0);
        return Unit.INSTANCE;
    }
}
