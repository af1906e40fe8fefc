/*
 * Holds one static ComposableLambdaImpl wrapping a ConfigContentLambda, built once at class load.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ConfigHolder9 {
    public static final ComposableLambdaImpl DEFAULT_CONFIG = new ComposableLambdaImpl(945406310, false, new ConfigContentLambda(0));
}
