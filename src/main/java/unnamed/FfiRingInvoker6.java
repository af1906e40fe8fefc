package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

/**
 * The argument must be a UnitValue; the client's result is returned unchanged.
 */
public final class FfiRingInvoker6 implements SingleParamCallback {
  @Override
  public final Object invoke(Object unit) {
    return FfiRingClient.getFileContentResult((UnitValue)unit);
  }
}
