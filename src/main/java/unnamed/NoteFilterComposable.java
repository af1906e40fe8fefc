/*
 * Composable row content that shows a labelled count badge of unfiled items, marked selected or
 * not from the enabled flag and the style.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoteFilterComposable implements Function3 {
   public final UnfiledCounts unfiledSource;
   public final boolean enabled;
   public final ValueHolder7 style;

   public NoteFilterComposable(UnfiledCounts unfiledSource, boolean enabled, ValueHolder7 style) {
      this.unfiledSource = unfiledSource;
      this.enabled = enabled;
      this.style = style;
   }

   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      FloatFrameMapper scope = (FloatFrameMapper)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // When the caller gave no state for scope in bits 1 and 2, the composer is asked: 4 means
      // changed, 2 means the same.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The body can be skipped only when masking with 19 leaves 18; for example, changed = 4
      // gives 4, and the body runs.
      if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
         NoteDrawerUi.applyRowDefaults(0, composer);
         String label = Field25519.stringResource(2132017273, composer);
         UnfiledCounts counts = this.unfiledSource;
         Integer unfiled;
         // A null source shows a count of 0.
         if (counts != null) {
            unfiled = counts.getUnfiled();
         } else {
            unfiled = 0;
         }

         ListItem.Kind kind = ListItem.Kind.DEFAULT;
         boolean selected = NoteDrawerUi.isRowSelected(this.enabled, this.style, kind);
         // changed & 14 passes only the scope's flag bits on to CountBadge.
         SidebarRowsKt.CountBadge(scope, label, unfiled, selected, 0L, 0L, 0L, composer, changed & 14, 56);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
