/*
 * Compose content wrapper that runs the stored composable lambda with the handler as its argument,
 * or skips the whole group when the composer reports that no work is needed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker22 implements Function2 {
    public final ComposableLambdaImpl content;
    public final Handler2 handler;

    public ComposableInvoker22(ComposableLambdaImpl content, Handler2 handler) {
        this.content = content;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // (intValue & 3) == 2 marks the parameters as unchanged, the only case in which
        // shouldExecute may skip; bit 0 is handed on as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The inner lambda always receives a changed mask of 0.
            Integer changed = 0;
            this.content.invoke(this.handler, composer, changed);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
