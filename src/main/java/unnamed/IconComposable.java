/*
 * Composable lambda that draws one fixed icon, with its description read from the stored context,
 * sized from the stored width and height and tinted with a fixed ColorSpec.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
   public final Context context;
   public final float width;
   public final float height;

   public IconComposable(Context context, float width, float height) {
      this.context = context;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Under Compose's changed-flag convention, the body is skipped only when the low two bits
      // equal 2; any other value draws the icon.
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         IconResource icon = new IconResource(2131231528);
         String description = this.context.getString(2132020238);
         // width is converted through dp while height is passed on as it is, so the two are given
         // in different forms.
         Modifier2 modifier = DimensionHelper.size(DimensionHelper.dp(this.width), this.height);
         ColorSpec color = new ColorSpec(2131099927);
         IconHelper.render(icon, description, modifier, 0, new ColorSpecProvider(new ColorSpecWrapper(color)), composer, 32768, 8);
      } else {
         // Skipping keeps the composer's group structure in step with the previous composition.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
