/*
 * When invoked, passes ItemKind.Record to the wrapped one-argument action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordClickAction implements Function0 {

    public final Function1 action;

    public RecordClickAction(Function1 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke(ItemKind.Record);
        return Unit.INSTANCE;
    }
}
