/*
 * Exposes an Android Magnifier through the ProgressController calls: show refreshes the magnifier,
 * and getPosition reports its size packed into a long.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements ProgressController {
   public final Magnifier magnifier;

   public MagnifierWrapper(Magnifier magnifier) {
      this.magnifier = magnifier;
   }

   public final void show() {
      this.magnifier.update();
   }

   public final void dismiss() {
      this.magnifier.dismiss();
   }

   public final long getPosition() {
      // For example, width 200 and height 100 pack to 200 shifted left by 32 bits, ORed with 100;
      // the mask keeps a negative height from setting the upper bits.
      Magnifier magnifier = this.magnifier;
      // Width in the upper 32 bits, height in the lower 32 bits.
      return (long)magnifier.getWidth() << 32 | magnifier.getHeight() & 0xffffffffL;
   }
}
