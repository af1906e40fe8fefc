package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlowValueAction implements Function1 {
    public final MutableValueState state;

    public SetFlowValueAction(MutableValueState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        this.state.setValue((DragEvent2) obj);
        return Unit.INSTANCE;
    }
}
