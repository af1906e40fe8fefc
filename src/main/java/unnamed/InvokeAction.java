/*
 * Binds one note item to a one-argument callback, giving a no-argument action that passes that
 * same item to the callback each time it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeAction implements Function0 {
    public final Function1 callback;
    public final NoteItem item;

    public InvokeAction(Function1 singleParamCallback, NoteItem noteItem) {
        this.callback = singleParamCallback;
        this.item = noteItem;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
