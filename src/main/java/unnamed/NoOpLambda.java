package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Ignores its argument and always returns UnitResult.INSTANCE.
 */
public final class NoOpLambda implements Function0 {
    @Override
    public final Object invoke(Object obj) {
        return UnitResult.INSTANCE;
    }
}
