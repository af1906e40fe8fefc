/*
 * Composable content lambda that shows TemplateCreateScreens.templateImage, painted from a
 * drawable resource, and hands it the callback given at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageContentComposable implements Function2 {
    public final Function0 callback;

    public ImageContentComposable(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless bits 0–1 of the flags are exactly 2, which means unchanged and not
        // forced; 0 or 3 runs it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            TemplateCreateScreens.templateImage(PainterResources_androidKt.painterResource(2131231140, composer, 0), 0.0f, 0.0f, this.callback, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
