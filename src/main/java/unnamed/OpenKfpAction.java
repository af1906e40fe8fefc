package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenKfpAction implements Function0 {
   public final Context context;

   public OpenKfpAction(Context context) {
      this.context = context;
   }

   @Override
   public final Object invoke() {
      BinaryFieldMath.getPlatformSuffixed().getClass();
      ShareUtilsKt.openLink(this.context, "http://help.example/kfp");
      return Unit.INSTANCE;
   }
}
