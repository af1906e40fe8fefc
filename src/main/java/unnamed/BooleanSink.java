/*
 * Emitter that unboxes each emitted value as a Boolean, discards it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BooleanSink<T> implements Emitter {
    public static final BooleanSink INSTANCE = new BooleanSink();

    public BooleanSink(){}

    @Override
    public final Object emit(Object input, Continuation continuation) {
        ((Boolean) input).booleanValue();

        return Unit.INSTANCE;
    }
}
