/*
 * Calls MediaCodecEos.create() on every invoke; nothing is cached here.
 */
package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecEos;
import kotlin.jvm.functions.Function0;

public final class MediaCodecEosProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MediaCodecEos.create();
    }
}
