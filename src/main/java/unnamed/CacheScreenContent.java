/*
 * Supplies the cache settings screen's content as a function of a Composer and a change mask. It
 * renders SettingsCachePage with a back callback that finishes the activity. The callback is kept
 * in the composer's remembered slot and rebuilt only when the activity instance changes.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsCacheActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the cache settings screen: the cache page, whose back row closes the
 * activity.
 */
public final class CacheScreenContent implements Function2 {
   public final int kind;
   public final SettingsCacheActivity activity;

   public CacheScreenContent(SettingsCacheActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // When the change bits report no change and the composer permits skipping, the body jumps to
      // its group end instead of recomposing.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         SettingsCacheActivity activity = this.activity;
         boolean instanceChanged = composer.changedInstance(activity);
         Object onBack = composer.rememberedValue();
         // The callback is rebuilt on the first composition, when the slot is empty, or when the
         // activity instance differs, so the page's callback finishes the current activity.
         if (instanceChanged || onBack == Composer.Companion.getEmpty()) {
            onBack = (Function0) () -> {
               activity.finish();
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onBack);
         }
         SettingsCacheKt.SettingsCachePage((Function0) onBack, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
