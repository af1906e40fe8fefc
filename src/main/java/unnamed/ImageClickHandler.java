/*
 * Composable content lambda that draws the thumbnail for a link note's image, passing along
 * whether the link is a podcast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageClickHandler implements Function2 {
   public final NoteItem noteItem;

   public ImageClickHandler(NoteItem noteItem) {
      this.noteItem = noteItem;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      int changed = (Integer) obj2;
      // Bits of changed report whether the inputs changed. When the composer allows skipping,
      // nothing is drawn and it jumps to the end of the group.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The cast throws ClassCastException if the note is not a LinkItem.
         NoteItem.LinkItem linkItem = (NoteItem.LinkItem) this.noteItem;
         ChatMediaKt.ImageThumbnail(linkItem.getImageUri(), linkItem.isPodcasts(), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
