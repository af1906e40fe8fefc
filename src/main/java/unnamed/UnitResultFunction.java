/*
 * Function that takes a lazy list measurement result and returns Unit without using it; an
 * argument of any other non-null type throws on the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitResultFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        LazyListMeasurer.Result result = (LazyListMeasurer.Result) obj;
        return Unit.INSTANCE;
    }
}
