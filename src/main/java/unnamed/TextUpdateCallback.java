/*
 * Function that writes each incoming string into the animatable state's value holder and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextUpdateCallback implements Function1 {
    public final AnimatableState sam;

    public TextUpdateCallback(AnimatableState sam) {
        this.sam = sam;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        // getClass() throws NullPointerException on null, so a null text fails before the state is
        // changed.
        text.getClass();
        sam.value.setValue(text);
        return Unit.INSTANCE;
    }
}
