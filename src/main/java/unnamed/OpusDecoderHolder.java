/*
 * Holds a single, lazily built OpusManager, created by OpusManagerFactory on first use through
 * LazyValue3. newDecoder and decodeAudio both fetch that instance and forward their arguments to
 * it unchanged.
 */
package unnamed;

import com.pelbedex.audio.OpusManager;

public final class OpusDecoderHolder {
    public static final OpusDecoderHolder INSTANCE = new OpusDecoderHolder();
    public static final LazyValue3 opusHolder;

    static {
        OpusManagerFactory factory = new OpusManagerFactory();
        opusHolder = new LazyValue3<>(factory);
    }

    public final byte[] decodeAudio(int decoder, byte[] bArr) {
        Object value = opusHolder.getValue();
        // A null lazily built value throws NullPointerException here rather than at the cast.
        value.getClass();
        return ((OpusManager) value).decode(decoder, bArr);
    }

    public final int newDecoder(int sampleRate, int channels) {
        Object value = opusHolder.getValue();
        value.getClass();
        return ((OpusManager) value).createDecoder(sampleRate, channels);
    }
}
