/*
 * A callback that does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction10 implements Function0 {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
