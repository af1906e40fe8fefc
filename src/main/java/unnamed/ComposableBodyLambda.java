/*
 * Composable body that shows one section header from a string resource and only null-checks its
 * Modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableBodyLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj4 = obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Modifier modifier3 = (Modifier) obj4;
        modifier3.getClass();
        // With flags where bit 4 is set and bit 0 is clear, e.g. 16, the first argument is false
        // and the composer may skip to the group end.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ConnectionComposablesKt.SectionHeader(Field25519.stringResource(2132018457, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
