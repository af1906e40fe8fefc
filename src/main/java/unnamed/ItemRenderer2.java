/*
 * Lazy-list item body that renders the plan benefits for the item at the given index, together
 * with the held product.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ItemRenderer2 implements Function4 {
   public final List items;
   public final InAppBillingProduct product;

   public ItemRenderer2(List items, InAppBillingProduct product) {
      this.items = items;
      this.product = product;
   }

   @Override
   public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
      RequestContext requestContext = (RequestContext) scope;
      int index = (Integer) indexArg;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      requestContext.getClass();
      // Each list element must be a BenefitItem, and an index outside the list throws
      // IndexOutOfBoundsException.
      BillingComposablesKt.PlanBenefits((BenefitItem) this.items.get(index), this.product, composer, 0);
      return Unit.INSTANCE;
   }
}
