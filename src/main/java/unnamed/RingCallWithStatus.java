package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

/** Calls into FfiRingClient with a Long argument and a call status. */
public final class RingCallWithStatus implements Lambda2 {

  @Override
  public Object invoke(Object p1, Object p2) {
    // Both arguments are cast unchecked, so wrong types throw ClassCastException here.
    return FfiRingClient.getAlarmClock2((Long) p1, (UniffiRustCallStatus) p2);
  }
}
