package unnamed;

import kotlin.Unit;

public final class EmptyUnitAction implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
