/*
 * Holds one shared composable lambda wrapping DefaultConfigContent, created once when the class
 * loads.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DefaultConfigHolder {
    public static final ComposableLambdaImpl DEFAULT_CONFIG = new ComposableLambdaImpl(-435366321, false, new DefaultConfigContent());
}
