/*
 * Composable preview content that renders an empty text, or skips when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // A masked value of 2 lets the composer skip, while 0, 1 or 3 force a run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Reading the field makes sure its class is initialized.
            int flags = TextDefaults.flags;
            // The default mask 131070 sets bits 1 to 16, so all 16 parameters after the string
            // take their defaults.
            ComposeUnits.text("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
