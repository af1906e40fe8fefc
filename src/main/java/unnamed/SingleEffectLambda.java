/*
 * Composable callback that renders PlanComparisonTable for the captured title and product.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleEffectLambda implements Function2 {
    public final String title;
    public final InAppBillingProduct product;

    /**
     * The int argument is ignored.
     */
    public SingleEffectLambda(String title, InAppBillingProduct product, int i) {
        this.title = title;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are only unboxed, so null throws; updateChangedFlags(1) is
        // passed on instead of them.
        int iB = RecomposeScopeImplKt.updateChangedFlags(1);
        PlanComparisonKt.PlanComparisonTable(this.title, this.product, composer, iB);
        return Unit.INSTANCE;
    }
}
