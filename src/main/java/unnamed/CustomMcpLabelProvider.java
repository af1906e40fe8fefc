/*
 * Maps a connector index to a label; every index within the list yields the constant "custom_mcp".
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class CustomMcpLabelProvider implements Function1 {
    public final ArrayList items;

    public CustomMcpLabelProvider(ArrayList connectors) {
        this.items = connectors;
    }

    @Override
    public final Object invoke(Object connectorIndex) {
        int index = ((Number) connectorIndex).intValue();
        // The lookup still runs first, so an index outside the list throws before any label is
        // returned.
        McpCustomConnector connector = (McpCustomConnector) this.items.get(index);
        return "custom_mcp";
    }
}
