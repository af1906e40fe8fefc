/*
 * Handler registered for the MAINTAIN update type. It accepts the update and does nothing.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@HandlesUpdate(id = TodoUpdateType.MAINTAIN)
public final class MaintainFeature extends MessageHandler<Object> {
    public MaintainFeature(Context context) {
        super(context);
    }

    @Override
    public final Object handle(Object extra, Continuation continuation) {
        // The extra argument is ignored and the handler finishes at once with Unit.
        return Unit.INSTANCE;
    }
}
