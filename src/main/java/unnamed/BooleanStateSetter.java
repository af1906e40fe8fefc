package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final f4m state;

    public BooleanStateSetter(f4m state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        this.state.setValue((Boolean) p1);
        return Unit.INSTANCE;
    }
}
