package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientCallback implements bbh {
  @Override
  public Object invoke(Object obj) {
    // The argument is cast to jvx before the call, so any other type throws ClassCastException.
    return FfiRingClient.finishRequestFileList((jvx) obj);
  }
}
