/*
 * A composable lambda that shows an intro sheet built from two painter resources and two string
 * resources, or skips its group when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class IconPairContent implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (int) o2;
        // The low two bits of the changed flags equal 2 when nothing changed. For example, flags 2
        // gives (2 & 3) != 2 as false, so the group may be skipped. Bit 0 is passed along as the
        // second argument.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            IntroActionSheets.showIntroSheet(PainterResources_androidKt.painterResource(2131231661, composer, 0), PainterResources_androidKt.painterResource(2131231298, composer, 0), StringResources_androidKt.stringResource(2132020453, composer, 0), StringResources_androidKt.stringResource(2132020136, composer, 0), false, null, composer, 72, 48);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
