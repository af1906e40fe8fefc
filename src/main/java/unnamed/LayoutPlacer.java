/*
 * Placement callback that asks layoutState.o for an offset within the current placement scope and
 * places the captured Placeable there. layoutState.p chooses between two PlacementScope calls.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {
    public final gno layoutState;
    public final Placeable placeable;

    public LayoutPlacer(gno layoutState, Placeable placeable) {
        this.layoutState = layoutState;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        gno layoutState = this.layoutState;
        long offset = layoutState.o.invoke(placementScope).a;
        boolean placeDirect = layoutState.p;
        Placeable placeable = this.placeable;
        if (placeDirect) {
            // The offset is packed: the high 32 bits become the first coordinate and the low 32
            // bits the second. For example, 0x0000000A00000014 gives 10 and 20.
            Placeable.PlacementScope.k(placementScope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L));
        } else {
            Placeable.PlacementScope.o(placementScope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L), null, 12);
        }
        return Unit.INSTANCE;
    }
}
