/*
 * Sets a layer's horizontal and vertical scale both to 1.3, after a null check on the layer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleSizeInvoker implements Function1 {
    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        LayerTransform layer = (LayerTransform) obj;
        layer.getClass();
        layer.setScaleX(1.3f);
        layer.setScaleY(1.3f);
        return Unit.INSTANCE;
    }
}
