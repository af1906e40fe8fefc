/*
 * Compose lambda with no content: when the composer reports nothing to run, for example with flags
 * 2, it skips to the group's end; otherwise it returns at once.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeGroupEnd2 implements Function2 {

    @Override
    public final Object invoke(Object o1, Object o2){
        Composer composer = (Composer)o1;
        int changed = ((Integer)o2).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
