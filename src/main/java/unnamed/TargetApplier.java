/*
 * Placement callback that places target at the origin (0, 0) with zIndex 0 in the placement scope
 * it is given.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TargetApplier implements Function1 {
    public final Placeable target;

    public TargetApplier(Placeable target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Placeable.PlacementScope) obj).place(target, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
