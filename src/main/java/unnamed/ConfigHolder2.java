/*
 * Holds one ComposableLambdaImpl that wraps a NodeLayoutContent and is built once when the class
 * loads.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ConfigHolder2 {
    public static final ComposableLambdaImpl CONFIG;

    static {
        NodeLayoutContent nodeLayoutContent = new NodeLayoutContent();
        CONFIG = new ComposableLambdaImpl(1179452858, false, nodeLayoutContent);
    }
}
