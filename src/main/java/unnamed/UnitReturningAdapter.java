package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the wrapped function, discards its result and returns Unit
public final class UnitReturningAdapter implements Function0 {
    public final Function0 delegate;

    public UnitReturningAdapter(final Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
