/*
 * Callback that sets a LayerScope's alpha to 1.0 when enabled and to 0.4 when disabled, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DimAlphaAction implements Function1 {

    public final boolean enabled;

    public DimAlphaAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object) {
        LayerScope layerScope = (LayerScope) object;
        // Throws NullPointerException on a null scope.
        layerScope.getClass();
        layerScope.setAlpha(this.enabled ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }
}
