package unnamed;

import com.prirelia.ring.internal.FfiRecordingSession;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class RecordingSessionInvoker implements pbh {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRecordingSession.completeRustBufferFuture((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
