/*
 * Stores the first Float argument into the holder's valueState and returns Unit; the second Float
 * is otherwise ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatValueSetter2 implements Function2 {
    public final FloatStateHolder viewModel;

    public FloatValueSetter2(FloatStateHolder holder) {
        this.viewModel = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Float f = (Float) obj;
        // A null first argument fails here, before the state is set.
        f.floatValue();
        ((Float) obj2).getClass();
        this.viewModel.valueState.setValue(f);
        return Unit.INSTANCE;
    }
}
