/*
 * Inspector callback that records the two stored offsets as Dp values in the scope's property
 * list, each under an empty name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetSetter implements Function1 {
    public final float offsetX;
    public final float offsetY;

    public OffsetSetter(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object value) {
        InspectorScope scope = (InspectorScope) value;
        // getClass here only forces a NullPointerException when the scope is null.
        scope.getClass();
        PropertyList properties = scope.properties;
        // offsetX is added before offsetY.
        properties.put(new Dp(offsetX), "");
        properties.put(new Dp(offsetY), "");
        return Unit.INSTANCE;
    }
}
