/*
 * Composable body that shows an icon button labelled with a localized description from the held
 * context, and passes the held callback through to the button.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextContent implements ComposeFunction2 {
   public final Context context;
   public final Function0 content;

   public ContextContent(Function0 content, Context context) {
      this.content = content;
      this.context = context;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The button is emitted only when shouldExecute agrees; otherwise skipToGroupEnd moves past
      // this group's content, which was recorded earlier, instead of rebuilding it.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Context context = this.context;
         // The string resource is formatted with no arguments, so an empty array is passed.
         Object[] formatArgs = new Object[0];
         String description = LocaleUtilsKt.getLocalizedString(context, 2132018139, formatArgs);
         IconButtonFactory.IconButton(2131231483, this.content, null, description, false, 0L, 0L, null, composer, 0, 244);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
