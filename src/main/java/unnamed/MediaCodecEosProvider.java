package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecEos;

public final class MediaCodecEosProvider implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Each invocation returns whatever MediaCodecEos.create() produces.
        return MediaCodecEos.create();
    }
}
