/*
 * Reports whether a reveal drawer is open or moving open: the result is true when either the
 * animation target or the current offset is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollCheckAction implements Function0 {

    public final RevealDrawerState state;

    public ScrollCheckAction(RevealDrawerState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Animatable offset = this.state.offset;
        // With a target of 0 and a current offset of 12.5 the result is still true while the
        // drawer closes; it is false only when both are at 0 or below.
        return ((Number) offset.targetValue.getValue()).floatValue() > 0.0F || ((Number) offset.getValue()).floatValue() > 0.0F;
    }
}
