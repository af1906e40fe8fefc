package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;

public final class PcmSinkProvider implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Returns the sink's drain start time, fetched again on every call.
        return MediaCodecPcmSink.drainStartMillis();
    }
}
