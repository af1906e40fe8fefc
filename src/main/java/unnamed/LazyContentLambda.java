/*
 * Composable wrapper that runs whichever Function2 the held MutableState contains at the moment of
 * each call, passing the composer and a change mask of 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyContentLambda implements Function2 {
    public final MutableState contentProvider;

    public LazyContentLambda(MutableState mutableState) {
        this.contentProvider = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The state is read inside composition, so storing a new Function2 in it triggers a
        // recomposition that runs the new content.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            ((Function2) this.contentProvider.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
