package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ErrorPlaceholderContent implements ThreeParamCallback {
   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      FloatFrameMapper section = (FloatFrameMapper) var1;
      Composer composer = (Composer) var2;
      int changed = (Integer) var3;
      section.getClass();
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         NoteDrawerUi.labeledArrow(StringResources.stringResource(2132018508, composer), ColorResources.colorResource(2131099816, composer), false, composer, 0, 4);
      } else {
         composer.skipCurrentGroup();
      }
      return Unit.INSTANCE;
   }
}
