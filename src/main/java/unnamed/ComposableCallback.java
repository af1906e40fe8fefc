/*
 * Compose lambda that shows one image-and-text element. The text comes from a string resource,
 * laid out with fixed paddings, and styled with a color resource at 0.8 alpha.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableCallback implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier3 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The third argument carries change flags. For example, flags of 16 give (16 & 17) == 16,
        // so false is passed, and the composer may then skip the body.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            AppColors palette = ColorPalette.colors;
            ImageLoadingUtils.showImage(StringResources_androidKt.stringResource(2132020173, composer, 0), Paddings.symmetricPadding(Paddings.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 36.0f, 7), 12.0f, 0.0f, 2), 0L, 0, new TextStyle3(CalendarColor.withAlpha(ColorResources_androidKt.colorResource(2131100893, composer, 0), 0.8f), ColorPalette.colors.fourth, null, null, 0L, null, 0, 0, 0L, 0, 16777212), 0, false, 0L, 0L, 0L, false, composer, 0);
        } else {
            // Skipping keeps the group's earlier output in place without running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
