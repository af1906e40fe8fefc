package unnamed;

import kotlin.Unit;

public final class UnitCallbackThree implements ThunkCallback {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
