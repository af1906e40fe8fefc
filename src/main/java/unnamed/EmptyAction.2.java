package unnamed;

import kotlin.Unit;

public final class EmptyAction implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
