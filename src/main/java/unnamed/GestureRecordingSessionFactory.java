/*
 * Builds a new GestureRecordingSession with the arguments shown on every invoke and keeps no state
 * between calls.
 */
package unnamed;

import com.prirelia.ring.sdk.GestureRecordingSession;
import kotlin.jvm.functions.Function0;

public final class GestureRecordingSessionFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new GestureRecordingSession(null, null, null, null, null, null, 63, null);
    }
}
