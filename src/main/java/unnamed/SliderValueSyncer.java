/*
 * Copies the float packed in the lower 32 bits of a RectF2 value into the holder's float state,
 * writing only when the value actually changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueSyncer implements Function1 {
    public final DragHolder valueHolder;

    public SliderValueSyncer(DragHolder valueHolder) {
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 rectF2 = (RectF2) obj;
        rectF2.getClass();
        int packedBits = (int) (rectF2.getPackedFloat(0L) & 4294967295L);
        MutableFloatState mutableFloatState = valueHolder.state;
        float intBitsToFloat = Float.intBitsToFloat(packedBits);
        float floatValue = mutableFloatState.getFloatValue();
        // A plain inequality would rewrite NaN every time, since NaN never equals itself. With
        // both values NaN the second test is false, so the write is skipped.
        if (!(floatValue == intBitsToFloat) && (!Float.isNaN(floatValue) || !Float.isNaN(intBitsToFloat))) {
            mutableFloatState.setFloatValue(intBitsToFloat);
        }
        return Unit.INSTANCE;
    }
}
