/*
 * Kind 0 stores a Float into the target's valueState, and every other kind places a measured item
 * through the given placer; the target and the argument must match the kind's casts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Applies the given value to the bound target; the kind selects how.
public final class KindedValueSetter implements Function1 {

    public final int kind;

    public final Object target;

    public KindedValueSetter(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                FloatStateOwner stateOwner = (AudioPlayDataSource) obj;
                Float volume = (Float) object;
                // A null volume throws NullPointerException instead of being stored.
                volume.getClass();
                stateOwner.valueState.setValue(volume);
                return Unit.INSTANCE;
            default:
                MeasuredItem item = (MeasuredItem) obj;
                MeasuredItem.Placer placer = (MeasuredItem.Placer) object;
                placer.getClass();
                // The item is placed at x 0, y 0 relative to the placer.
                MeasuredItem.Placer.placeAt(placer, item, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
