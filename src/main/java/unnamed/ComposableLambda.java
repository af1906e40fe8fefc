/*
 * Composable lambda with two behaviors chosen by variant. The no-argument constructor yields
 * variant 0, whose body only honors the skip check and emits nothing. The int constructor yields
 * variant 1, which renders LanguageSettingsUi.EmptyStateContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambda implements Function2 {
    public final int variant;

    public ComposableLambda() {
        this.variant = 0;
    }

    /**
     * The argument value is ignored, and any int selects variant 1.
     */
    public ComposableLambda(int dummy) {
        this.variant = 1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        Integer changed = (Integer) o1;
        switch (variant) {
            case 0: {
                int flags = changed;
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                changed.getClass();
                // Passes the result of updateChangedFlags(1) as the changed flags for the
                // empty-state content.
                LanguageSettingsUi.EmptyStateContent(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
