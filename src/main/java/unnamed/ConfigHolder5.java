/*
 * Holds one shared composable lambda that wraps a ConfigContentLambda for reuse.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ConfigHolder5 {
    public static final ComposableLambdaImpl instance = new ComposableLambdaImpl(1940450699, false, new ConfigContentLambda());
}
