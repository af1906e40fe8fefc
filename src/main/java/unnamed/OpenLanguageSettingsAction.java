/*
 * A no-argument callback that, on each call, starts SettingsLanguageActivity from the captured
 * context through ActivityStarter and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsLanguageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLanguageSettingsAction implements Function0 {
   public final Context context;

   public OpenLanguageSettingsAction(Context context) {
      super();
      this.context = context;
   }

   @Override
   public Object invoke() {
      ActivityStarter.start(this.context, SettingsLanguageActivity.class);
      return Unit.INSTANCE;
   }
}
