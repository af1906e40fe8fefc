/*
 * Composable wrapper: it runs the slot's body with zero change flags when the composer says the
 * group must execute, and otherwise skips to the end of the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBranchInvoker implements Function2 {
    public final ComposableSlot content;

    public ComposableBranchInvoker(ComposableSlot slot) {
        this.content = slot;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = (Integer)object2;
        // shouldExecute receives whether the low two change bits differ from 2, plus bit 0.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.content.body.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
