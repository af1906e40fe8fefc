/*
 * Binds one attachment item to a one-argument callback, so a caller holding a no-argument function
 * can trigger it; the callback's result is discarded and Unit returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundInvoker implements Function0 {
    public final Function1 action;
    public final AttachmentItem data;

    public BoundInvoker(Function1 function1, AttachmentItem attachmentItem) {
        this.action = function1;
        this.data = attachmentItem;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.data);
        return Unit.INSTANCE;
    }
}
