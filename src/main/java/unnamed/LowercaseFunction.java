/*
 * Maps a CardConnectDevice to its raw MAC in lower case; Locale.ROOT keeps the result the same
 * under any locale.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class LowercaseFunction implements Function1 {
   @Override
   public final Object invoke(Object device) {
      String lowerCase = ((CardConnectDevice)device).getRawMac().toLowerCase(Locale.ROOT);
      return lowerCase;
   }
}
