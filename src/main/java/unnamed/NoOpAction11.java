package unnamed;

import kotlin.Unit;

public final class NoOpAction11 implements ThunkCallback{
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
