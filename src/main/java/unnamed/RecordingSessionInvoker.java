/*
 * Adapter that forwards a Long handle and a call status to
 * FfiRecordingSession.completeRustBufferFuture and returns its result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRecordingSession;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RecordingSessionInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRecordingSession.completeRustBufferFuture((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
