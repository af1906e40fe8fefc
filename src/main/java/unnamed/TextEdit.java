/*
 * Immutable record of one text edit: a position, the old and new text, two packed TextRange
 * offsets, a timestamp and whether the user made it. The constructor fills defaults from a
 * bitmask, rejects edits where both texts are empty, and classifies each edit as an insert, delete
 * or replace. getDeletionKind then classifies deletions further from the offsets.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;

public final class TextEdit {
   public final EditKind editKind;
   public final String postText;
   public final String preText;
   public final boolean fromUser;
   public final long startOffset;
   public final long endOffset;
   public final int position;
   public final long timestamp;

   public TextEdit(int position, String preText, String postText, long startOffset, long endOffset, long timestamp, boolean fromUser, int defaults) {
      // Bit 32 replaces timestamp with the current time and bit 64 forces fromUser to true; other
      // bits are ignored. For example, defaults 96 applies both.
      if ((defaults & 32) != 0) {
         timestamp = System.currentTimeMillis();
      }

      if ((defaults & 64) != 0) {
         fromUser = true;
      }

      this.position = position;
      this.preText = preText;
      this.postText = postText;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.timestamp = timestamp;
      this.fromUser = fromUser;
      if (preText.length() == 0 && postText.length() == 0) {
         ArgumentErrors.raise("Either pre or post text must not be empty");
         throw null;
      }

      EditKind kind;
      // Replace covers the remaining case, where both texts are non-empty.
      if (this.preText.length() == 0 && this.postText.length() > 0) {
         kind = EditKind.Insert;
      } else if (this.preText.length() > 0 && this.postText.length() == 0) {
         kind = EditKind.Delete;
      } else {
         kind = EditKind.Replace;
      }

      this.editKind = kind;
   }

   public final DeletionKind getDeletionKind() {
      if (this.editKind != EditKind.Delete) {
         return DeletionKind.NotByUser;
      } else {
         long offset = this.endOffset;
         if (!TextRange.d(offset)) {
            return DeletionKind.NotByUser;
         }

         offset = this.startOffset;
         if (TextRange.d(offset)) {
            // The upper 32 bits of a packed range hold its start. The result is Start when the
            // start offset's start lies after the end offset's start, and End otherwise.
            return (int)(offset >> 32) > (int)(this.endOffset >> 32) ? DeletionKind.Start : DeletionKind.End;
         }

         // Inner requires both starts to be equal and to match position; any other case counts as
         // NotByUser.
         return ((int)(this.startOffset >> 32) == (int)(this.endOffset >> 32) && (int)(this.startOffset >> 32) == this.position ? DeletionKind.Inner : DeletionKind.NotByUser);
      }
   }
}
