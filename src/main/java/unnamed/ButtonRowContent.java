/*
 * Stores the arguments of one PlanComparisonTable call, meaning the label, plan, product and three
 * callbacks, so the composition can run it again. invoke takes the Composer and an int and replays
 * the call with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowContent implements Function2 {
    public final InAppBillingProduct product;
    public final Function0 onPrimary;
    public final Function1 onSelect;
    public final BillingPlan plan;
    public final String label;
    public final int changedFlags;
    public final Function0 onSecondary;

    public ButtonRowContent(String label, BillingPlan plan, InAppBillingProduct product, Function1 onSelect, Function0 onPrimary, Function0 onSecondary, int changedFlags) {
        this.label = label;
        this.plan = plan;
        this.product = product;
        this.onSelect = onSelect;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The int argument is only unboxed and otherwise ignored; the stored changedFlags with the
        // lowest bit forced on are normalised and passed as the call's flag word.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BillingComposablesKt.PlanComparisonTable(this.label, this.plan, this.product, this.onSelect, this.onPrimary, this.onSecondary, composer, n);
        return Unit.INSTANCE;
    }
}
