/*
 * Forwards a Long argument to FfiPlatformRadioImpl.freeStartSetNotify and returns that result
 * unchanged; any other argument type fails the cast.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.jvm.functions.Function1;

public final class PlatformRadioInvoker implements Function1 {
  @Override
  public final Object invoke(Object counter) {
    return FfiPlatformRadioImpl.freeStartSetNotify(
      (Long)counter);
  }
}
