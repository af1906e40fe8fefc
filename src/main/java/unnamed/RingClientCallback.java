/*
 * Function1 adapter that casts its argument to Unit, passes it to
 * FfiRingClient.finishRequestFileList and returns that result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingClientCallback implements Function1 {
  @Override
  public Object invoke(Object obj) {
    return FfiRingClient.finishRequestFileList((Unit) obj);
  }
}
