/*
 * Composable content that draws a Box filling all available space and calls onClick when tapped,
 * so the whole area acts as the button surface.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;

public final class ComposeButtonContent implements Function2 {
    public final Function0 $onClick;

    public ComposeButtonContent(Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the change flags equal 2 only when nothing changed, and the Composer
        // then decides whether to skip. A skip jumps to the group end without emitting the Box.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            BoxKt.Box(ComposeUnits.clickable(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), false, null, null, this.$onClick, 15), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
