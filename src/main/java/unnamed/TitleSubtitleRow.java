/*
 * Composable lambda that shows the stored title and subtitle through
 * NoteComposables.showHeadingWithIcon, ignoring its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitleSubtitleRow implements Function3 {
    public final String $title;
    public final String $subtitle;

    public TitleSubtitleRow(String title, String subtitle) {
        this.$title = title;
        this.$subtitle = subtitle;
    }

   @Override
   public final Object invoke(Object isVisible, Object o1, Object o2) {
      Composer $composer = (Composer) o1;
      int $changed = (Integer) o2;
      // The mask 17 tests bits 0 and 4. For example, $changed 16 skips, while 0 or 17 draws.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         NoteComposables.showHeadingWithIcon(this.$title, this.$subtitle, $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

}
