/*
 * Placement callback that places the stored Placeable at offset (0, 0) with zero z-index, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceAtOriginAction implements Function1 {
    public final Placeable dispatcher;

    public PlaceAtOriginAction(Placeable placeable) {
        this.dispatcher = placeable;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((Placeable.PlacementScope) obj).place(this.dispatcher, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
