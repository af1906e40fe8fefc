/*
 * Captures every argument of a PlanPriceRow call and replays that call, unchanged apart from the
 * flags, with the compose context passed to invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableParams implements Function2 {
    public final long discountedPrice;
    public final long originalPrice;
    public final PriceInfo priceInfo;
    public final float fontSize;
    public final NoParamCallback onClick;
    public final Modifier modifier;
    public final boolean highlighted;
    public final DiscountBadgeLayout layout;
    /**
     * Changed-flag mask from the original call; each replay starts from it.
     */
    public final int changed;

    public ComposableParams(Modifier modifier, PriceInfo priceInfo, DiscountBadgeLayout layout, long originalPrice, long discountedPrice, float fontSize, boolean highlighted, NoParamCallback onClick, int changed) {
        this.modifier = modifier;
        this.priceInfo = priceInfo;
        this.layout = layout;
        this.originalPrice = originalPrice;
        this.discountedPrice = discountedPrice;
        this.fontSize = fontSize;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed; flags come from the captured mask with its lowest
        // bit set before updateChangedFlags, so a captured 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BillingComposablesKt.PlanPriceRow(this.modifier, this.priceInfo, this.layout, this.originalPrice, this.discountedPrice, this.fontSize, this.highlighted, this.onClick, composeContext, updatedFlags);
        return Unit.INSTANCE;
    }
}
