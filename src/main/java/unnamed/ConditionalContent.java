/*
 * Composable lambda that renders DocumentOpener with the stored show flag and callback, or skips
 * when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final boolean show;
    public final Function0 actionsContent;

    public ConditionalContent(Function0 unitCallback, boolean z) {
        this.show = z;
        this.actionsContent = unitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A changed value whose low two bits are 2, such as 2 or 6, lets the composer skip if it
        // can; 0, 1 or 3 always render.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            DocumentOpener.render(this.show, this.actionsContent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
