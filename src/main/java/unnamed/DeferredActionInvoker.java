/*
 * Composable body that shows one of two pages for the stored action: mode 0 renders
 * AssistantListPage, and any other mode renders InviteImagePage. Either way it passes
 * updateChangedFlags(1) as the changed flags and returns Unit. The second argument is only unboxed
 * as an Integer, so a null there throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredActionInvoker implements Function2 {
    public final int mode;
    public final Function0 action;

    public DeferredActionInvoker(int i, int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        int i = mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        switch (i) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantListPageKt.AssistantListPage(action, composer, changed);
                obj3 = Unit.INSTANCE;
                return obj3;
            }

            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                InviteImageKt.InviteImagePage(action, composer, changed);
                obj3 = Unit.INSTANCE;
            }

        }
        return obj3;
    }
}
