/*
 * Composable body that loads two painters and two strings from fixed resource ids and hands them
 * to IntroActionSheets.showIntroSheet, or skips the group when Compose reports that nothing
 * changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent3 implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int local = (int) p1;
        // When the low two bits of the changed flags equal 2, the parameters are known to be
        // unchanged and the composer may skip. For example, local 2 gives false and local 0 gives
        // true.
        if (compose.shouldExecute((local & 3) != 2, local & 1)) {
            var image = PainterResources_androidKt.painterResource(2131231659, compose, 0);
            var image2 = PainterResources_androidKt.painterResource(2131231294, compose, 0);
            var message = StringResources_androidKt.stringResource(2132018757, compose, 0);
            var errorDetails = StringResources_androidKt.stringResource(2132018756, compose, 0);
            IntroActionSheets.showIntroSheet(image, image2, message, errorDetails, false, null, compose, 72, 48);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
