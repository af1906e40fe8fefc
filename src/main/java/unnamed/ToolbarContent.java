/*
 * Composable lambda that renders the stored content inside ShellEchoCardContainer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final ComposableLambdaImpl content;

    public ToolbarContent(ComposableLambdaImpl composable, int temp) {
        this.content = composable;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer compose = (Composer) composer;
        // Flags come from the constant 7 through updateChangedFlags rather than from the changed
        // argument; the constructor's int is not kept.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(7);
        ShellEchoSheetUI.ShellEchoCardContainer(content, compose, dirty);

        return Unit.INSTANCE;
    }
}
