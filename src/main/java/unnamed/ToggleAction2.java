/*
 * Composable lambda that draws a SheetActionItem from the stored label, checked state and click
 * callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleAction2 implements Function2 {
    public final String label;
    public final boolean checked;
    public final Function0 onClick;

    public ToggleAction2(int ignoredFlags, Function0 onClick, String label, boolean checked) {
        this.label = label;
        this.checked = checked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer fails with ClassCastException.
        Composer composer = (Composer) object;
        // The changed flags come from updateChangedFlags(1) rather than from the second argument.
        ScheduledTaskRepeatSheetKt.SheetActionItem(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onClick, this.label, this.checked);
        return Unit.INSTANCE;
    }
}
