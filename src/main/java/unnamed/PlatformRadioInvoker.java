package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

public final class PlatformRadioInvoker implements SingleParamCallback {
  @Override
  public final Object invoke(Object counter) {
    // The argument must be a Long, or the cast throws ClassCastException.
    return FfiPlatformRadioImpl.freeStartSetNotify(
      (Long)counter);
  }
}
