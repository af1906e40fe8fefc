package unnamed;

import kotlin.Unit;

public final class NoOpAction10 implements ThunkCallback {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
