/*
 * Wraps a composable lambda as a Function2 that Compose calls with a composer and changed flags,
 * supplying the stored ZoomPanState as the lambda's argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBridge implements Function2 {

    public final ComposableLambdaImpl contentFn;
    public final ZoomPanState stateRef;

    public ComposableBridge(ComposableLambdaImpl contentFn, ZoomPanState zoomPanState) {
        this.contentFn = contentFn;
        this.stateRef = zoomPanState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two flag bits equal 2 the composer may skip; otherwise the content runs
        // with flags 0.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.contentFn.invoke(this.stateRef, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
