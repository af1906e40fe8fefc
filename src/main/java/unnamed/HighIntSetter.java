/*
 * Callback that takes a media result and stores the upper 32 bits of its packed long in an int
 * state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighIntSetter implements Function1 {

    public final IntStateHolder target;

    public HighIntSetter(IntStateHolder intState) {
        this.target = intState;
    }

    @Override
    public final Object invoke(Object p1) {
        MediaResult mediaResult = (MediaResult) p1;
        mediaResult.getClass();
        // the upper 32 bits of the packed value
        int i = (int) (mediaResult.packedValue() >> 32);
        this.target.setIntValue(i);
        return Unit.INSTANCE;
    }
}
