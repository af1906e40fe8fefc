package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;

public final class PcmSinkFactory
implements ThunkCallback {
    public PcmSinkFactory() {
    }

    @Override
    public final Object invoke() {
        return MediaCodecPcmSink.finishStartMillis();
    }
}
