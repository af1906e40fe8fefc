/*
 * Composable lambda that shows FingerPopup for the stored PolicyHolder with flag 8, and skips the
 * body when bits 0–1 of the changed flags equal 2 and the composer allows skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FingerPopupContent implements Function2 {
    public final PolicyHolder policy;

    public FingerPopupContent(PolicyHolder policy) {
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object o, Object b) {
        Composer composer = (Composer) o;
        int i = (Integer) b;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            FingerPopupKt.FingerPopup(policy, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
