/*
 * Composable wrapper that renders a subscription section for the stored controller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditorRenderLambda implements Function2 {
    public final UserProfile2 controller;

    public EditorRenderLambda(UserProfile2 userProfile2, int i) {
        this.controller = userProfile2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iB;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming change flags are only null-checked; the call always passes flags from
        // ChangedFlags.update(1) instead.
        iB = ChangedFlags.update(1);
        SubscriptionScreensKt.appleProSection(this.controller, composer, iB);
        return Unit.INSTANCE;
    }
}
