package unnamed;

import java.util.Set;

public final class SetValueSetter implements SingleParamCallback {
    public final MutableState state;

    public SetValueSetter(MutableState mutableState)
    {
        this.state = mutableState;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        Set it = (Set) obj;
        // Stores the received set as it is, replacing the previous value.
        this.state.setValue(it);
        return UnitValue.UNIT;
    }
}
