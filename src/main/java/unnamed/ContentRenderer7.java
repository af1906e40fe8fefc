/*
 * Renders one tool row as a two-argument Compose lambda. It casts the first argument to the
 * Composer, requires the second to be non-null, and calls ToolUiKt.ToolItemRow with the captured
 * tool, enabled flag and action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer7 implements Function2 {
    public final ToolItem tool;

    public final boolean enabled;

    public final Function0 onAction;

    public ContentRenderer7(ToolItem tool, boolean enabled, Function0 onAction, int constructorMask) {
        this.tool = tool;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The incoming flag value is ignored, and ChangedFlags.updateChangedFlags(1) is passed
        // instead.
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        ToolUiKt.ToolItemRow(tool, enabled, onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
