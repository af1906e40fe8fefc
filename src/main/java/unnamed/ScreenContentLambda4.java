/*
 * Compose content lambda that draws a labeled arrow using a fixed string resource and a fixed
 * color resource, passing false for its flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ScreenContentLambda4 implements Function3 {
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {

        int n = ((Integer) o3).intValue();
        Composer composer = (Composer) o2;

        ((FloatFrameMapper) o).getClass();
        // Drawing happens only when shouldExecute agrees; a skip is allowed only when n & 17
        // equals 16, and skipping goes through skipToGroupEnd.
        if (composer.shouldExecute((n & 17) != 16, n & 1)) {
            int n2 = 2132018512;
            int n3 = 2131099816;
            NoteDrawerUi.labeledArrow(Field25519.stringResource(n2, composer), ColorResources_androidKt.colorResource(n3, composer, 0), false, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
