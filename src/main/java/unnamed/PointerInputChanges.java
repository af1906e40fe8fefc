/*
 * Holds a batch of pointer changes together with a count and the originating MotionEvent.
 * Construction logs and throws on an empty change list, so every instance holds at least one
 * change.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerInputChanges {
   public final ArrayList changes;
   public final int count;
   public final MotionEvent event;

   public PointerInputChanges(ArrayList changes, int count, MotionEvent event) {
      this.changes = changes;
      this.count = count;
      this.event = event;
      if (changes.isEmpty()) {
         Logger2.log("changes cannot be empty");
         throw null;
      }
   }

}
