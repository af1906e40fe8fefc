/*
 * Compose content lambda that draws ShellEchoSheetUI.ShellEchoStatusRow each time it is invoked
 * with a Composer. The row is built from the captured click handler, label, enabled flag and
 * selected flag, and the lambda then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final String label;

    public ActionButtonContent(int i, Function0 onClick, String label, boolean enabled, boolean selected) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument of invoke is not read. The row always gets changed flags derived
        // from the fixed value 3073, and the composer comes before the handler in its argument
        // order.
        ShellEchoSheetUI.ShellEchoStatusRow(RecomposeScopeImplKt.updateChangedFlags(3073), composer, this.onClick, this.label, this.enabled, this.selected);
        return Unit.INSTANCE;
    }
}
