/*
 * Holds side values and maps relative start and end inputs onto physical left and right according
 * to the rtl flag.
 */
package unnamed;

public final class PendingSize {
   public int left;
   public int right;
   public int start;
   public int end;
   public int explicitLeft;
   public int explicitRight;
   public boolean rtl;
   public boolean relative;

   // Integer.MIN_VALUE marks a side that is left unchanged.
   public final void setRelative(int start, int end) {
      // The raw start and end are stored even when they are MIN_VALUE, and relative records that
      // the sides were set this way.
      this.start = start;
      this.end = end;
      this.relative = true;
      // In right-to-left layout start maps to right and end maps to left. For example, start 8 and
      // end 4 with rtl give left 4 and right 8.
      if (this.rtl) {
         if (end != Integer.MIN_VALUE) {
            this.left = end;
         }

         if (start != Integer.MIN_VALUE) {
            this.right = start;
         }
      } else {
         if (start != Integer.MIN_VALUE) {
            this.left = start;
         }

         if (end != Integer.MIN_VALUE) {
            this.right = end;
         }
      }

   }
}
