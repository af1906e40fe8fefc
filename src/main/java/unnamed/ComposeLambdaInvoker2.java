/*
 * Function3 that runs a content lambda with a Composer and change flags, or skips to the group end
 * when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaInvoker2 implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        content.getClass();
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // If bits 2 and 4 are both clear, no change information was supplied for content, so 4
        // (changed instance) or 2 (same) is added.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(content) ? 4 : 2;
        }
        // With flags 18 (bits 2 and 16 set, bit 1 clear) the first argument is false and the
        // composer may skip; any other pattern under mask 19 forces execution.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Only the bits under mask 14 are forwarded to the content lambda.
            content.invoke(composer, Integer.valueOf(intValue & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
