/*
 * Compose content lambda that shows a text label chosen by the ordinal of the stored StatusKind.
 * Each of the three handled ordinals maps to a fixed group key and string resource, which
 * StringResources.load resolves before LabelText.render draws the text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StatusLabelComposable implements Function3 {

    public final StatusKind state;

    public StatusLabelComposable(StatusKind state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope3 scope = (ComposeScope3) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // The body runs only when shouldExecute agrees, given the changed bits from the third
        // argument. For example, changed 16 gives (16 & 0x11) == 16, so false is passed as the
        // first argument; otherwise the group is skipped.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            int ordinal = this.state.ordinal();
            int groupKey;
            int textRes;
            if (ordinal == 0) {
                groupKey = 1816215372;
                textRes = 2132020313;
            } else if (ordinal == 1) {
                groupKey = 1816219147;
                textRes = 2132020312;
            } else if (ordinal == 2) {
                groupKey = 1816222986;
                textRes = 2132020311;
            } else {
                // An ordinal of 3 or more has no label and throws the error built by
                // Errors2.unmatchedBranch.
                throw Errors2.unmatchedBranch(1816213495, composer);
            }
            LabelText.render(0, 2, composer, null, StringResources.load(composer, groupKey, textRes, composer));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
