/*
 * Adapts FfiRecordingSession.pollVoidFutureStart to a three-argument function. The handle and
 * state arrive boxed as Long, the callback arrives as a UniffiRustFutureContinuationCallback, and
 * the native call's result is returned unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRecordingSession;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RecordingStartInvoker implements Function3 {
   @Override
   public final Object invoke(Object handle, Object continuation, Object state) {
      return FfiRecordingSession.pollVoidFutureStart(
              (Long) handle,
              (UniffiRustFutureContinuationCallback) continuation,
              (Long) state
      );
   }
}
