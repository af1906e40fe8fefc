/*
 * Paint subclass whose alpha setter clamps the value and, on older platform levels, writes it into
 * the color's top byte. It also ignores text locale changes.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
   public CompatPaint() {
   }

   public CompatPaint(int flags) {
      super(flags);
   }

   public CompatPaint(PorterDuff.Mode mode) {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      super(1);
      this.setXfermode(new PorterDuffXfermode(mode));
   }

   @Override
   public final void setAlpha(int alpha) {
      if (Build.VERSION.SDK_INT < 30) {
         int color = this.getColor();
         // Keeps the RGB bits and replaces alpha; for color 0x80FF0000 and alpha 255 the result is
         // 0xFFFF0000.
         this.setColor(color & 16777215 | AlphaUtils.clampAlpha(alpha) << 24);
      } else {
         super.setAlpha(AlphaUtils.clampAlpha(alpha));
      }

   }

   @Override
   public final void setTextLocales(LocaleList locales) {
   }
}
