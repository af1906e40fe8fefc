/*
 * Owns at most one OpusDecoder built from the holder, and reuses it while it stays open with a
 * matching sample rate and channel count. obtainDecoder replaces a stale decoder. close shuts the
 * current decoder and sets the closed flag; reset shuts it and clears the active flag. Both close
 * and reset run under this object's own lock.
 */
package unnamed;

import java.io.Closeable;
import java.util.Set;
import kotlin.Unit;

public final class ClientSessionHolder implements Closeable {

    public final OpusDecoderHolder holder;
    public final Object lock;
    public OpusDecoder decoder;
    public boolean closed;
    public boolean active;

    public ClientSessionHolder(OpusDecoderHolder opusDecoderHolder) {
        opusDecoderHolder.getClass();
        this.holder = opusDecoderHolder;
        this.lock = new Object();
    }

    /** Returns the cached decoder while it is open and has the requested format, otherwise replaces it. */
    public final OpusDecoder obtainDecoder(int sampleRate, int channels) {
        Integer requestedRate;
        Integer requestedChannels;
        OpusDecoder current = this.decoder;
        if (current != null) {
            boolean released;
            // The released flag is read under the decoder's own lock.
            synchronized (current.lock) {
                released = current.released;
            }
            if (!released) {
                int currentRate = current.sampleRate;
                Set<Integer> sampleRates = OpusPacketParser.sampleRates;
                // A rate or channel count of zero or less means the default of 16000 Hz and 2
                // channels, so obtainDecoder(0, 0) reuses an open 16000 Hz stereo decoder.
                if (sampleRate <= 0) {
                    requestedRate = null;
                } else {
                    requestedRate = Integer.valueOf(sampleRate);
                }
                if (currentRate == (requestedRate != null ? requestedRate.intValue() : 16000)) {
                    int currentChannels = current.channelCount;
                    if (channels <= 0) {
                        requestedChannels = null;
                    } else {
                        requestedChannels = Integer.valueOf(channels);
                    }
                    if (currentChannels == (requestedChannels != null ? requestedChannels.intValue() : 2)) {
                        return current;
                    }
                }
            }
        }
        // The field is cleared before the old decoder is closed and the new one is built, so a
        // failed build leaves no decoder cached.
        this.decoder = null;
        if (current != null) {
            current.close();
        }
        try {
            // The requested values go to the new decoder unchanged, including zero or negative
            // ones.
            OpusDecoder opusDecoder = new OpusDecoder(this.holder, sampleRate, channels);
            this.decoder = opusDecoder;
            return opusDecoder;
        } catch (MessageException4 ignored) {
            return null;
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.closed = true;
            OpusDecoder opusDecoder = this.decoder;
            if (opusDecoder != null) {
                opusDecoder.close();
            }
            this.decoder = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            OpusDecoder opusDecoder = this.decoder;
            if (opusDecoder != null) {
                opusDecoder.close();
            }
            this.decoder = null;
            this.active = false;
            Unit unit = Unit.INSTANCE;
        }
    }
}
