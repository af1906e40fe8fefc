/*
 * Applies an animated offset to an item placement. Each call reads the animatable's packed offset,
 * adds the stored base offset, sets the sum as the placement delta and then triggers onInvalidate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetUpdater2 implements Function1 {
    public final LazyLayoutItemAnimation owner;
    public final long offset;

    public ScrollOffsetUpdater2(LazyLayoutItemAnimation owner, long offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object value) {
        long delta = PackedOffset.plus(((PackedOffset) ((Animatable) value).getValue()).packedValue, this.offset);

        this.owner.setPlacementDelta(delta);
        // Runs after the delta is set, so whatever onInvalidate triggers sees the new value.
        this.owner.onInvalidate.invoke();

        return Unit.INSTANCE;
    }
}
