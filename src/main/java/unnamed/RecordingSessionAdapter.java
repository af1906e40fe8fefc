package unnamed;

import com.prirelia.ring.internal.FfiRecordingSession;
import com.prirelia.ring.internal.RustBuffer;

public final class RecordingSessionAdapter implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return FfiRecordingSession.liftString((RustBuffer.ByValue) obj);
    }
}
