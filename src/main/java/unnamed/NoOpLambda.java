package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Takes no argument and always returns UnitResult.INSTANCE.
 */
public final class NoOpLambda implements Function0 {
    @Override
    public final Object invoke() {
        return UnitResult.INSTANCE;
    }
}
