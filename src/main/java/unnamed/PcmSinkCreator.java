/*
 * Two-argument Kotlin function that passes a Long handle and a call-status object to
 * FfiPcmSinkImpl.abortComplete and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class PcmSinkCreator implements Function2 {
  @Override
  public final Object invoke(final Object handle, final Object status) {
    return FfiPcmSinkImpl.abortComplete((Long) handle, (UniffiRustCallStatus) status);
  }
}
