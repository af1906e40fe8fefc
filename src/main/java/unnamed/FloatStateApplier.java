/*
 * On each call, reads the state's current value, which must be a Number, and sets it as
 * translationX on the props passed in; a null argument throws at getClass().
 */
package unnamed;

import kotlin.Unit;

public final class FloatStateApplier implements Func1 {
    public final BooleanState state;

    public FloatStateApplier(BooleanState state2) {
        this.state = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldProps translationX = (TextFieldProps) obj;
        translationX.getClass();
        translationX.setTranslationX(((Number) this.state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
