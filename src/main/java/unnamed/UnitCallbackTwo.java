package unnamed;

import kotlin.Unit;

public final class UnitCallbackTwo implements ThunkCallback {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
