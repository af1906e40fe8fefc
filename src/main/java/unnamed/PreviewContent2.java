/*
 * Composable lambda that renders ScheduledTaskListKt.TaskItem for its stored task and modifier.
 * The incoming flags argument is only unboxed; TaskItem instead gets flags built by
 * updateChangedFlags(1), so its output does not depend on the caller's changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent2 implements Function2 {
    public final ScheduledTask options;
    public final Modifier modifier;

    public PreviewContent2(ScheduledTask options, Modifier modifier, int i) {
        this.options = options;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        ScheduledTaskListKt.TaskItem(this.options, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
