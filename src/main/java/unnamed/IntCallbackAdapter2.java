package unnamed;

import android.content.Context;

public final class IntCallbackAdapter2 implements SingleParamCallback {
   public final int variant;

   public IntCallbackAdapter2(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            ((Integer)value).intValue();
            return UnitValue.UNIT;
         default:
            return LanguageOption.bulgarianNative((Context)value);
      }
   }
}
