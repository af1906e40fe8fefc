/*
 * Reads the value of state.current on every call, so callers see the present value rather than one
 * captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0<Object> {
    public final FlowBuilder state;

    public StateValueSupplier(FlowBuilder stateFlow) {
        this.state = stateFlow;
    }

    @Override
    public final Object invoke() {
        return this.state.current.getValue();
    }
}
