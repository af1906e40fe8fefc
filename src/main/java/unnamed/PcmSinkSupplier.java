/*
 * Zero-argument function that returns the result of the static encodeStartMillis call on the PCM
 * sink class, calling it again on each invoke.
 */
package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;
import kotlin.jvm.functions.Function0;

public final class PcmSinkSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return MediaCodecPcmSink.encodeStartMillis();
    }
}
