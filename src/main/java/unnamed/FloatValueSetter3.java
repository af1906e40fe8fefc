/*
 * Callback that sets a PlayerListener's translationX from the source value, reading that value on
 * each call so the latest one applies.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatValueSetter3 implements Function1 {
    public final ValueHolder7 source;

    public FloatValueSetter3(TransitionValues.FloatState source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        playerListener.getClass();
        playerListener.setTranslationX(((Number) this.source.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
