/*
 * Supplies a button's inner content. On invoke it clips the base modifier to a rounded shape of
 * 100 and makes it clickable with the stored content callback. It then hands that modifier, a
 * second rounded shape, a color read from the current composition and a shared content block to
 * hrv.a. Only the composer argument is read, and the call always returns Unit.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.draw.ClipKt;

public final class ComposableContentWrapper4 implements Function3 {
   public final Function0 content;

   public ComposableContentWrapper4(Function0 content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object $this$Button, Object o1, Object o2) {
      // The composer comes in as the second argument; the receiver and the third argument are not
      // used.
      Composer $composer = (Composer) o1;
      RoundedCornerShape shape = ComposeUnits.roundedCornerShape(100.0F);
      Modifier.Companion modifier = Modifier.Companion;
      hrv.a(ComposeUnits.clickable(ClipKt.clip(modifier, shape), false, null, null, this.content, 15), ComposeUnits.roundedCornerShape(100.0F), ((gdc) $composer.consume(idc.a)).g(), 0L, 0.0F, ButtonSurfaceSingletons.surfaceContent, $composer, 1572864, 56);
      return Unit.INSTANCE;
   }
}
