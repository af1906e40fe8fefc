/*
 * Wraps PlanBenefits as a two-argument composable lambda that holds the plan and the product to
 * show.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposable3 implements Function2 {
   public final BillingPlan content;
   public final InAppBillingProduct state;

   public ContentComposable3(BillingPlan content, InAppBillingProduct state, int flags) {
      this.content = content;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The flags passed on are always updateChangedFlags(1), whatever changedArg holds.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      BillingComposablesKt.PlanBenefits(this.content, this.state, composer, changed);
      return Unit.INSTANCE;
   }
}
