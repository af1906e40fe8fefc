/*
 * Placement callback that places the stored Placeable at x = start, y = end with zero z-index.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceAtOffsetAction implements Function1 {
    public final Placeable dispatcher;
    public final int start;
    public final int end;

    /**
     * The two coordinates come before the placeable in this constructor's parameters.
     */
    public PlaceAtOffsetAction(int i, int i2, Placeable placeable) {
        this.dispatcher = placeable;
        this.start = i;
        this.end = i2;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.end;
        ((Placeable.PlacementScope) obj).place(this.dispatcher, this.start, i, 0f);
        return Unit.INSTANCE;
    }
}
