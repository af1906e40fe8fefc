package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;

public final class PcmSinkSupplier implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Every call returns encodeStartMillis afresh, boxed as Object.
        return MediaCodecPcmSink.encodeStartMillis();
    }
}
