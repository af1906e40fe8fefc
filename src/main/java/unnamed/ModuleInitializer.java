/*
 * Compose content lambda that renders ComposableContent with the given composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable content lambda.
public final class ModuleInitializer implements Function2 {

    public ModuleInitializer() {
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext composer = (ComposeContext) object;
        ((Integer) object2).getClass();
        // The incoming changed-flags argument is only null-checked; updateChangedFlags(1) supplies
        // the flags instead.
        ComposableContent.render(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
