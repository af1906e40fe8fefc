/*
 * Composable body that applies ThemeApplier to the held LoadingState whenever the composer decides
 * this group must run, and otherwise skips to the group end so the earlier output stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarRenderer implements Function2 {
    public final LoadingState state;

    public ActionBarRenderer(LoadingState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        int changed = ((Integer)o1);
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ThemeApplier.apply(this.state, composer, 8);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
