package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SetValueAction2 implements SingleParamCallback {
    public final MutableState state;

    public SetValueAction2(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        this.state.setValue(it);
        return Unit.INSTANCE;
    }
}
