/*
 * Compose lambda that shows one string resource as text, or skips when its change bits say nothing
 * changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int n2 = (Integer) obj2;
        // A value of n2 with low two bits equal to 2 (for example 2) lets the composer skip; 3
        // always emits the text.
        if (!composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
            composer.skipToGroupEnd();
        } else {
            ComposeUnits.text(Field25519.stringResource(2132017369, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
