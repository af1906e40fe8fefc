/*
 * Composable lambda that renders the stored slot through SurfaceFactory.ToggleSettings with the
 * Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer6 implements Function2 {
    public final ComposableSlot slot;

    // The int argument is not kept; a fixed flag value is passed on.
    public ContentRenderer6(ComposableSlot composableSlot, int i) {
        this.slot = composableSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int b = RecomposeScopeImplKt.updateChangedFlags(9);
        SurfaceFactory.ToggleSettings(this.slot, composer, b);
        return VoidResult.INSTANCE;
    }
}
