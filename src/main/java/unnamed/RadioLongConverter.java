/*
 * Takes a boxed long handle, passes it to FfiPlatformRadioImpl.freeStartScan and returns that
 * call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.jvm.functions.Function1;

public final class RadioLongConverter implements Function1 {
   @Override
   public final Object invoke(Object handle) {
      return FfiPlatformRadioImpl.freeStartScan((Long)handle);
   }
}
