/*
 * A function that sets the MARKED key to Unit on the given item event, using the key's presence as
 * the flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkClickedAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ItemEvent event = (ItemEvent) obj;
        event.set(SemanticKeys.MARKED, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
