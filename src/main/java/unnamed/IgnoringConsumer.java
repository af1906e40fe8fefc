package unnamed;

import kotlin.Unit;

public final class IgnoringConsumer implements SingleParamCallback {
    @Override
    public final Object invoke(Object old) {
        return Unit.INSTANCE;
    }
}
