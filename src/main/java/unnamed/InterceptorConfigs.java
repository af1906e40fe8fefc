/*
 * Holds two composable lambda singletons, built once when the class loads, wrapping
 * PrimaryContentLambda and SecondaryContentLambda, each with its own fixed key and tracking
 * disabled.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class InterceptorConfigs {
    public static final ComposableLambdaImpl primaryContent;
    public static final ComposableLambdaImpl secondaryContent;

    static {
        PrimaryContentLambda api = new PrimaryContentLambda();
        primaryContent = new ComposableLambdaImpl(-1571120048, false, api);
        SecondaryContentLambda interceptor = new SecondaryContentLambda();
        secondaryContent = new ComposableLambdaImpl(-1455401925, false, interceptor);
    }
}
