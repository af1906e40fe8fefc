/*
 * The Compose content for AboutComposeActivity. It draws AboutScreen and keeps an AboutCloseAction
 * remembered across recompositions, building a new one only on first composition or when the
 * activity instance changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.settings.AboutComposeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The about screen's content: the about page, whose back arrow closes the screen. */
public final class AboutContent implements Function2 {
   public final AboutComposeActivity activity;

   public AboutContent(AboutComposeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // When the low two bits of changed equal 2, the composer may skip this group and jump to its
      // end instead of drawing it again.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Object onBack = composer.rememberedValue();
         // An empty remembered slot means this is the first composition, so no close action exists
         // yet.
         if (composer.changedInstance(activity) || onBack == Composer.Companion.getEmpty()) {
            onBack = new AboutCloseAction(activity);
            composer.updateRememberedValue(onBack);
         }
         AboutComposeKt.AboutScreen((Function0) onBack, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
