/*
 * Composable lambda that draws the default icon vector tinted with a color from app resources, or
 * skips its group when recomposition is not needed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ResourceIconLambda implements Function2 {

   public ResourceIconLambda() {
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      Composer composer;
      int intValue;
      composer = (Composer) obj;
      intValue = (Integer) obj2;
      // The int carries change flags; shouldExecute gets false as its first argument only when the
      // low two bits equal 2.
      if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
         ComposeUnits.icon(
                  ImageVectorsKt.getDefault(),
                  null,
                  null,
               ColorResources_androidKt.colorResource(2131099920, composer, 0),
               composer,
            48,
            4
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
