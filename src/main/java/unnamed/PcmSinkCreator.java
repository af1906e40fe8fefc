package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class PcmSinkCreator implements TwoParamCallback {
  @Override
  public final Object invoke(final Object handle, final Object status) {
    return FfiPcmSinkImpl.abortComplete((Long) handle, (UniffiRustCallStatus) status);
  }
}
