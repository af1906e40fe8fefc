/*
 * Composable lambda that draws the captured AnnotatedString through TextHelper.text with padding
 * arguments 8, 0, 8, 0. It passes the three captured long values and the default color attribute.
 * When no input changed and recomposition is not forced, it skips its group instead of redrawing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class PaddedContentLambda2 implements Function2 {
   public final AnnotatedString owner;
   public final long startValue;
   public final long endValue;
   public final long extraValue;

   public PaddedContentLambda2(AnnotatedString owner, long startValue, long endValue, long extraValue) {
      this.owner = owner;
      this.startValue = startValue;
      this.endValue = endValue;
      this.extraValue = extraValue;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      Composer composer = (Composer) object;
      int changed = (Integer) object2;
      // (changed & 3) != 2 tests whether any input changed, and changed & 1 carries the force bit.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Modifier modifier = PaddingKt.paddingOf(Modifier.Companion, 8.0F, 0.0F, 8.0F, 0.0F, 10);
         TextAttribute defaultColor = TextAttributes.defaultColor;
         TextHelper.text(this.owner, modifier, this.startValue, this.endValue, null, defaultColor, 0L, null, this.extraValue, 0, false, 0, 0, null, null, null, composer, 1572912, 384,
               256944);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
