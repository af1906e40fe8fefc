/*
 * A composable content lambda that, unless skipped, lays out PermissionContentLambdas.content in a
 * full-size box with colour resource 2131099925 as its background.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionIconLambda implements Function2 {
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      // (changed & 3) != 2 goes to the composer as the must-run hint; when it declines, the group
      // is skipped unchanged.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         LayoutHostKt.Content(OffsetHelper.withBackground(DimensionHelper.fillWithFraction(DimensionHelper.fillBounds(Modifier2.Companion.INSTANCE), 1.0F), new ColorSpec(2131099925)), null, PermissionContentLambdas.content, composer, 384, 2);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
