/*
 * Zero-argument function that returns the value of MediaCodecPcmSink.drainStartMillis.
 */
package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;
import kotlin.jvm.functions.Function0;

public final class PcmSinkProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MediaCodecPcmSink.drainStartMillis();
    }
}
