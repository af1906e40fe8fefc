/*
 * Composable content that draws a labeled arrow from a string resource and a color resource, or
 * skips its group when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ErrorPlaceholderContent implements ThreeParamCallback {
   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      FloatFrameMapper section = (FloatFrameMapper) var1;
      Composer composer = (Composer) var2;
      int changed = (Integer) var3;
      section.getClass();
      // The first argument reports whether parameters changed. A changed value of 16 (bit 4 set,
      // bit 0 clear) reports no change, so the composer may skip to the group end.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         NoteDrawerUi.labeledArrow(StringResources_androidKt.stringResource(2132018508, composer, 0), ColorResources_androidKt.colorResource(2131099816, composer, 0), false, composer, 0, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
