/*
 * Holds a single composable lambda, created once at class load, whose body is a
 * ContentRowComposable.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AppConfigs {
    public static final ComposableLambdaImpl config = new ComposableLambdaImpl(1591474096, false, new ContentRowComposable());
}
