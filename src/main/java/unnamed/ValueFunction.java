/*
 * Function1 that switches on kind. Kind 0 prefixes a string with "#", so "ff00aa" becomes
 * "#ff00aa". Any other kind passes 1.2f to K1 and Q1 of a GraphicsLayerScope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class ValueFunction implements Function1 {
    public final int kind;

    public ValueFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                return "#".concat(str);
            default:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.K1(1.2F);
                layerScope.Q1(1.2F);
                return Unit.INSTANCE;
        }
    }
}
