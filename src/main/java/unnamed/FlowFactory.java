/*
 * ActivatableHandle that builds FlowHandle objects from a two-argument function, in plain or
 * shared form.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface FlowFactory extends ActivatableHandle {
    FlowHandle createFlow(Function2 function2);

    FlowHandle createSharedFlow(Function2 function2);
}
