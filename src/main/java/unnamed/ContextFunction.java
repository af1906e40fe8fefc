package unnamed;

import android.content.Context;

public final class ContextFunction implements bbh {

   @Override
   public final Object invoke(Object context) {
      return LanguageOption.sichuaneseLocalized((Context) context);
   }
}
