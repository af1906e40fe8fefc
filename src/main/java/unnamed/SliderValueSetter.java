/*
 * Callback that reads the captured state's current value as a float and sets it as the X
 * translation of the PlayerListener it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Applies the current value of the state as the X translation. */
public final class SliderValueSetter implements Function1 {
    public final ValueHolder7<Float> valueState;

    public SliderValueSetter(ValueHolder7<Float> valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object o) {
        PlayerListener playerListener = (PlayerListener) o;
        // getClass() serves as a null check: a null receiver throws here, before the state is
        // read.
        playerListener.getClass();
        float seekBarProgress = ((Number) this.valueState.getValue()).floatValue();
        playerListener.setTranslationX(seekBarProgress);
        return Unit.INSTANCE;
    }
}
