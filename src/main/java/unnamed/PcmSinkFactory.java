/*
 * Supplier that returns whatever MediaCodecPcmSink.finishStartMillis() returns, unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;
import kotlin.jvm.functions.Function0;

public final class PcmSinkFactory
implements Function0 {
    public PcmSinkFactory() {
    }

    @Override
    public final Object invoke() {
        return MediaCodecPcmSink.finishStartMillis();
    }
}
