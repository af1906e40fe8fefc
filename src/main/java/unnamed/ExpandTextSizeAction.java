/*
 * Layer block that scales the receiving LayerScope to 1.3 times its size on both axes and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandTextSizeAction implements Function1 {
    @Override
    public final Object invoke(Object scope) {
        LayerScope layerScope = (LayerScope) scope;
        layerScope.setScaleX(1.3f);
        layerScope.setScaleY(1.3f);
        return Unit.INSTANCE;
    }
}
