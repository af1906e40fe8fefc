package unnamed;

import android.content.Context;

public final class OpenKfpAction implements ThunkCallback {
   public final Context context;

   public OpenKfpAction(Context context) {
      this.context = context;
   }

   @Override
   public final Object invoke() {
      BinaryFieldMath.getPlatformSuffixed().getClass();
      ShareUtilsKt.openLink(this.context, "http://help.example/kfp");
      return UnitValue.UNIT;
   }
}
