/*
 * Captures a modifier and a radius. When invoked with a Composer, it calls
 * HomeScheduleKt.EmptyLabel with those two values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CornerRadiusLambda implements Function2 {
    public final float radius;
    public final Modifier modifier;

    public CornerRadiusLambda(Modifier modifier, float radius, int i) {
        super();
        this.modifier = modifier;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The flags are computed from the constant 1 on every call, and the second invoke argument
        // is ignored, so only the Composer comes from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeScheduleKt.EmptyLabel(
                modifier,
                radius,
                (Composer) v1,
                changed
        );
        return Unit.INSTANCE;
    }
}
