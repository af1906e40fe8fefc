/*
 * Function1 that turns a RustBuffer.ByValue into a string through FfiRecordingSession.liftString;
 * any other argument type fails the cast.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRecordingSession;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RecordingSessionAdapter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRecordingSession.liftString((RustBuffer.ByValue) obj);
    }
}
