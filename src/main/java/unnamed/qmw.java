/*
 * ItemCreator that ignores size, layout direction and density, and wraps the stored target in a
 * new FlowBuilder.Generic on every call.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class qmw implements ItemCreator {
    public final AnimationTarget target;

    public qmw(AnimationTarget target){
        super();
        this.target = target;
    }

    @Override
    public final FlowBuilder create(long size, LayoutDirection layoutDirection, Density density) {
        return new FlowBuilder.Generic(target);
    }
}
