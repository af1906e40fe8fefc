package unnamed;

import kotlin.Unit;

public final class UnitFunction implements NullaryFunction {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
