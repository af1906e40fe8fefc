package unnamed;

import android.content.Context;

public final class ContextContent implements ComposeFunction2 {
   public final Context context;
   public final ThunkCallback content;

   public ContextContent(ThunkCallback content, Context context) {
      this.content = content;
      this.context = context;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      pzc composer = (pzc)composerArg;
      int changed = (Integer)changedArg;
      if (composer.m(changed & 1, (changed & 3) != 2)) {
         Context context = this.context;
         Object[] formatArgs = new Object[0];
         String description = LocaleUtilsKt.getLocalizedString(context, 2132018139, formatArgs);
         IconButtonFactory.IconButton(2131231483, this.content, null, description, false, 0L, 0L, null, composer, 0, 244);
      } else {
         composer.f();
      }

      return UnitValue.UNIT;
   }
}
