/*
 * Empty composable body: it renders nothing, and jumps to the group end when the composer reports
 * it need not execute.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartGroupInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        int b = (Integer) i;
        // A value of 2 in the low two bits passes false as the first argument, and any other value
        // passes true. Bit 0 is passed as the second argument, so 3 gives true and 1.
        if (!composer.shouldExecute((b & 3) != 2, b & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
