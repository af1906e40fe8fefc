/*
 * Maps an integer position to a fixed label. The position indexes the captured connections list,
 * so an index outside it throws IndexOutOfBoundsException; otherwise the result is always the
 * string available_app.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AvailableAppLookup implements Function1 {
    public final ArrayList connections;

    public AvailableAppLookup(ArrayList connections) {
        this.connections = connections;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        AgentPluginConnectionView connection = (AgentPluginConnectionView) this.connections.get(intValue);
        return "available_app";
    }
}
