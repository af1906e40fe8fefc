/*
 * Zero-argument action that, when invoked, stores the text fixed at construction into the holder's
 * textState and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSetterAction implements Function0 {
    public final RingClientHolder state;
    public final String text;

    public TextSetterAction(RingClientHolder state, String text) {
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String textValue = this.text;

        state.textState.setValue(textValue);
        return Unit.INSTANCE;
    }
}
