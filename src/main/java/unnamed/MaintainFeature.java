package unnamed;

import android.content.Context;

/**
 * Registered for MAINTAIN updates, but execute does no work and returns Unit.
 */
@HandlesUpdate(id = TodoUpdateType.MAINTAIN)
public final class MaintainFeature extends ContextTask {
    public MaintainFeature(Context context) {
        super(context);
    }

    @Override
    public final Object execute(Continuation4 continuation, Object extra) {
        return Unit.UNIT;
    }
}
