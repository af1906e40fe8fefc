/*
 * Creates an AudioTrack from the sample rate, encoding, channel layout, buffer size, offload and
 * spatialization settings held in audioParams, plus the given session id.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class DefaultAudioTrackProvider implements xae.b {

    public final AudioTrack a(mm2 audioParams, gf2 audioConfig, int sessionId) {
        boolean spatialized = audioParams.d;
        int sampleRate = audioParams.a;
        int channelConfig = audioParams.c;
        int encoding = audioParams.b;
        int sdkInt = m2y.a_4;
        // When sdkInt is at least 23 the track is built with AudioTrack.Builder, and offloaded
        // playback from audioParams.e is requested only from 29, where the builder supports it.
        if (sdkInt >= 23) {
            AudioFormat format = m2y.n(encoding, channelConfig, sampleRate);
            AudioAttributes attributes = b(audioConfig, spatialized);
            AudioTrack.Builder paramBuilder = new AudioTrack.Builder()
                    .setAudioAttributes(attributes)
                    .setAudioFormat(format)
                    .setTransferMode(1)
                    .setBufferSizeInBytes(audioParams.f)
                    .setSessionId(sessionId);
            if (sdkInt >= 29) {
                paramBuilder.setOffloadedPlayback(audioParams.e);
            }
            return paramBuilder.build();
        }
        // Below 23 the constructor taking attributes, format, buffer size, transfer mode and
        // session id builds the same track without the offload setting.
        return new AudioTrack(b(audioConfig, spatialized), m2y.n(encoding, channelConfig, sampleRate), audioParams.f, 1, sessionId);
    }

    public static AudioAttributes b(gf2 audioConfig, boolean spatialized) {
        // A spatialized track gets the fixed attributes built here; otherwise the attributes come
        // from audioConfig.
        if (spatialized) {
            return new AudioAttributes.Builder()
                    .setContentType(3)
                    .setFlags(16)
                    .setUsage(1)
                    .build();
        }
        return audioConfig.a().a;
    }
}
