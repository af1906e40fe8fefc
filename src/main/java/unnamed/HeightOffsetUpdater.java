/*
 * Size-change callback that stores the new packed size and derives a height offset from it: the
 * height minus 300 converted through the density.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeightOffsetUpdater implements Function1 {
    public final OffsetState state;
    public final ScreenDensity density;

    public HeightOffsetUpdater(OffsetState offsetState, ScreenDensity density) {
        this.state = offsetState;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        OffsetState offsetState = this.state;
        offsetState.position.setValue((PackedSize) obj);
        // Low 32 bits of the packed size hold the height
        offsetState.heightOffset.setValue((int) (((PackedSize) offsetState.position.getValue()).packed & 0xFFFFFFFFL) - this.density.roundToPx(300.0f));
        return Unit.INSTANCE;
    }
}
