/*
 * Wraps one native Opus decoder handle obtained through OpusDecoderHolder, decoding packets into
 * PCM byte arrays for a fixed sample rate and channel count. The handle is created lazily on the
 * first decode and released in close. Both run under the shared lock, so decode and close never
 * interleave. hasDecoded, decoderId and closed are the state close uses to decide whether
 * destroying the handle is allowed. Rejected packets, a closed decoder and creation failures all
 * yield null from decode.
 */
package unnamed;

import com.pelbedex.audio.OpusManager;

import java.io.Closeable;
import java.util.Set;

import timber.log.Timber;
import kotlin.Unit;

public final class OpusDecoder implements Closeable {
    public Integer decoderId;
    public boolean hasDecoded;
    public boolean closed;
    public boolean errorLogged;
    public final OpusDecoderHolder api;
    public final int sampleRate;
    public final int channels;
    public final Object lock = new Object();

    /**
     * Non-positive rate or channel values fall back to 16000 and 2, so (0, 1) gives 16000 Hz mono.
     * The rate must be in OpusPacketParser.sampleRates and channels must be 1 or 2; otherwise
     * MessageException4 is thrown, so (48000, 3) fails.
     */
    public OpusDecoder(OpusDecoderHolder opusDecoderHolder, int i, int i2) throws MessageException4 {
        this.api = opusDecoderHolder;
        Set<Integer> set = OpusPacketParser.sampleRates;
        Integer numValueOf = Integer.valueOf(i);
        if (i <= 0) {
            numValueOf = null;
        }
        this.sampleRate = numValueOf != null ? numValueOf.intValue() : 16000;
        Integer numValueOf2 = Integer.valueOf(i2);
        this.channels = (i2 > 0 ? numValueOf2 : null) != null ? numValueOf2.intValue() : 2;
        if (!OpusPacketParser.sampleRates.contains(this.sampleRate) || 1 > this.channels || this.channels >= 3) {
            throw new MessageException4(PairFormatter.format(this.sampleRate, this.channels, "unsupported Opus format ", "Hz/", "ch"), 0);
        }
    }

    public final byte[] decode(byte[] bArr) {
        synchronized (this.lock) {
            // After close the handle may be gone, so decoding stops here.
            if (this.closed) {
                return null;
            }
            // getPacketSamples returns null for packets it cannot size, and those packets are
            // dropped.
            Integer numValueOf = OpusPacketParser.getPacketSamples(this.sampleRate, bArr);
            if (numValueOf == null) {
                return null;
            }
            int iIntValue = numValueOf.intValue();
            int i = this.channels;
            Integer numValueOf2 = Integer.valueOf(iIntValue * i);
            // Packets whose sample count times channels exceeds 1024 are dropped. For example, 480
            // in stereo gives 960 and passes, while 960 in stereo gives 1920 and is rejected.
            if (numValueOf2 != null && numValueOf2.intValue() > 1024) {
                return null;
            }
            Integer num = this.decoderId;
            int iIntValue2 = num != null ? num.intValue() : 0;
            // A failed creation leaves decoderId null, so the next decode tries again.
            // logCreateError reports only the first failure.
            if (num == null) {
                try {
                    iIntValue2 = this.api.newDecoder(this.sampleRate, i);
                    this.decoderId = Integer.valueOf(iIntValue2);
                } catch (Exception e) {
                    logCreateError(e);
                    return null;
                } catch (LinkageError e2) {
                    logCreateError(e2);
                    return null;
                }
            }
            byte[] bArrInternalDecode = this.api.decodeAudio(iIntValue2, bArr);
            // hasDecoded latches true after the first non-null PCM result and never resets.
            this.hasDecoded = this.hasDecoded || bArrInternalDecode != null;
            return bArrInternalDecode;
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // close is idempotent; a second call returns here.
            if (this.closed) {
                return;
            }
            this.closed = true;
            Integer num = this.decoderId;
            if (num != null) {
                int iIntValue = num.intValue();
                this.decoderId = null;
                byte[] bArrInternalDecode = null;
                // A handle that never produced PCM is probed with a single-byte packet first. Only
                // a non-null probe result lets destroyDecoder run; otherwise the method returns
                // early and the handle is not destroyed.
                if (!this.hasDecoded) {
                    try {
                        OpusDecoderHolder opusDecoderHolder = this.api;
                        Set<Integer> set = OpusPacketParser.sampleRates;
                        bArrInternalDecode = opusDecoderHolder.decodeAudio(iIntValue, new byte[]{-112});
                    } catch (Exception unused) {
                        // a failed probe leaves the result null
                    }
                    if (bArrInternalDecode != null) {
                        String strM = IdFormatter.format(iIntValue, "decoder id=", " produced no PCM from stream; probe proved handle valid");
                        Timber.Forest treeTag2 = Timber.Forest;
                        treeTag2.k("CardOpus");
                        treeTag2.h(strM);
                    }
                    if (!(bArrInternalDecode != null)) {
                        String str = "vendor decoder handle invalid id=" + iIntValue + " " + this.sampleRate + "Hz/" + this.channels + "ch: never produced PCM and probe failed, skip destroyDecoder";
                        Timber.Forest treeTag3 = Timber.Forest;
                        treeTag3.k("CardOpus");
                        treeTag3.b(str);
                        return;
                    }
                }
                // Destruction goes through the shared OpusManager from managerLazy, not through
                // api.
                Object value = OpusDecoderHolder.managerLazy.getValue();
                ((OpusManager) value).destroyDecoder(iIntValue);
                Unit unitValue = Unit.INSTANCE;
            }
        }
    }

    public final void logCreateError(Throwable th) {
        // errorLogged keeps repeated creation failures from producing more than one message.
        if (this.errorLogged) {
            return;
        }
        this.errorLogged = true;
        String message = th.getMessage();
        StringBuilder sbS = SnapshotState2.builderOf(this.sampleRate, this.channels, "vendor createDecoder failed ", "Hz/", "ch: ");
        sbS.append(message);
        String string = sbS.toString();
        Timber.Forest treeTag = Timber.Forest;
        treeTag.k("CardOpus");
        treeTag.b(string);
    }
}
