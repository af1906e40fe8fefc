/*
 * Function that casts its argument to Unit and returns FfiRingClient.getFileContentResult for it.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker6 implements Function1 {
  @Override
  public final Object invoke(Object unit) {
    return FfiRingClient.getFileContentResult((Unit)unit);
  }
}
