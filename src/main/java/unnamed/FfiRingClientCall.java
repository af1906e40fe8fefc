/*
 * Adapts FfiRingClient.completeStopSport to a two-argument function by casting the arguments to
 * Long and UniffiRustCallStatus and returning the call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingClientCall implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    return FfiRingClient.completeStopSport((Long) obj, (UniffiRustCallStatus) obj2);
  }
}
