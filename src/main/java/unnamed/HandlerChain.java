/*
 * Picks one composable from a list by index and invokes it with the given Composer and a
 * changed-flags value of 0.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HandlerChain implements Function4 {
    public final List handlers;

    public HandlerChain(List list) {
        this.handlers = list;
    }

    /**
     * The first argument must be a RequestContext, and null fails with NullPointerException. An
     * index outside the list makes List.get throw.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((RequestContext) obj).getClass();
        ((Function2) this.handlers.get((Integer) obj2)).invoke((Composer) obj3, 0);
        return Unit.INSTANCE;
    }
}
