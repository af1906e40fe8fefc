package unnamed;

import kotlin.Unit;

public final class NoOpAction14 implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
