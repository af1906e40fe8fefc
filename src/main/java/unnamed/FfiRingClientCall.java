package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class FfiRingClientCall implements TwoParamCallback {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    return FfiRingClient.completeStopSport((Long) obj, (UniffiRustCallStatus) obj2);
  }
}
