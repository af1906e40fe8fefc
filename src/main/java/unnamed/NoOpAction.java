package unnamed;

import kotlin.Unit;

/**
 * Does nothing. Every call returns UnitValue.UNIT.
 */
public final class NoOpAction implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
