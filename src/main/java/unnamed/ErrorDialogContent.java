/*
 * Composable lambda that draws one text element: string resource 2132020239 in the text_primary
 * color at 16 sp.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogContent implements Function2 {

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      int flags = (Integer) flagsArg;
      // The body runs unless the low two flag bits equal 2, the case in which skipToGroupEnd lets
      // the composer keep the previous output.
      if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
         ComposeUnits.text(StringResources_androidKt.stringResource(2132020239, composer, 0), null, ColorResources_androidKt.colorResource(R.color.text_primary, composer, 0), TextUnitKt.getSp(16), null, null, null, 0L, null, null,
               0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
