/*
 * Callback that takes a List and returns Unit without using it, so the result it receives is
 * dropped.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreListResult implements Function1 {
    @Override
    public final Object invoke(Object value) {
        List errors = (List) value;
        return Unit.INSTANCE;
    }
}
