package unnamed;

import kotlin.Unit;

public final class ReturnUnitLambda implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
