package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;
import androidx.media3.common.util.Assertions;

/**
 * An audio processor that changes the speed and pitch of 16-bit PCM audio and can change its
 * sample rate.
 */
public final class TempoAudioProcessor implements ql2 {

    /**
     * Indicates that the output audio sample rate should be the same as the input.
     */
    private static final int SAMPLE_RATE_NO_CHANGE = -1;

    /**
     * Speed for audio processing output.
     */
    public float speed;

    /**
     * Pitch for audio processing output.
     */
    public float pitch;

    /**
     * Input audio format awaiting the next flush.
     */
    public ql2.a inputFormat;
    /**
     * Output audio format awaiting the next flush.
     */
    public ql2.a outputFormat;
    /**
     * Input audio format applied at the last flush.
     */
    public ql2.a activeInputFormat;
    /**
     * Output audio format applied at the last flush.
     */
    public ql2.a activeOutputFormat;
    /**
     * Buffer for processor output.
     */
    public ByteBuffer outputBuffer;
    /**
     * {@link ShortBuffer} form of {@link #outputBuffer}.
     */
    public ShortBuffer shortBuffer;
    /**
     * Output buffer returned by the next call to {@link #f()}.
     */
    public ByteBuffer pendingOutputBuffer;
    /**
     * Sample rate to apply at the next configuration. May be {@link #SAMPLE_RATE_NO_CHANGE} if the
     * input sample rate should be retained.
     */
    public int outputSampleRate;
    /**
     * Indicates that a new {@link m5v} is created at the next flush.
     */
    public boolean needsNewProcessor;
    /**
     * The {@link m5v} for the current configuration, if any.
     */
    public m5v processor;
    /**
     * Number of input bytes queued since the last flush.
     */
    public long inputBytes;
    /**
     * Number of output bytes written since the last flush.
     */
    public long outputBytes;

    /**
     * Whether the end of the input stream has been queued.
     */
    public boolean inputEnded;

    public TempoAudioProcessor() {
        reset();
    }

    /**
     * Configures the processor for the given input format and returns the output format.
     */
    @Override
    public final ql2.a i(ql2.a inputAudioFormat)
            throws ql2.b {
        // Only 16-bit PCM is supported
        if (inputAudioFormat.c != 2) {
            // The throw happens before any field changes, so the pending formats stay as they
            // were.
            throw new ql2.b(inputAudioFormat);
        }
        int sampleRate =
                outputSampleRate == SAMPLE_RATE_NO_CHANGE
                        ? inputAudioFormat.a
                        : outputSampleRate;
        this.inputFormat = inputAudioFormat;
        // Only the sample rate can differ from the input. The channel count is kept and the
        // encoding stays 16-bit.
        this.outputFormat = new ql2.a(sampleRate, inputAudioFormat.b, 2);
        // The new format takes effect only at flush(), which builds a new m5v.
        needsNewProcessor = true;
        return outputFormat;
    }

    @Override
    public final boolean isActive() {
        // Active only when configured and either speed or pitch differs from 1 by at least 0.0001,
        // or the rates differ. A speed of 1.00005 counts as 1.
        return outputFormat.a != -1
                && (!(Math.abs(speed - 1f) < 0.0001f)
                || !(Math.abs(pitch - 1f) < 0.0001f)
                || outputFormat.a != inputFormat.a);
    }

    /**
     * Queues input audio for processing.
     */
    @Override
    public final void g(ByteBuffer inputBuffer) {
        boolean hasRemaining = inputBuffer.hasRemaining();
        if (!hasRemaining) {
            return;
        }
        m5v processor = this.processor;
        // flush() must run after configuration before queueing input; otherwise processor is null
        // and this throws.
        Objects.requireNonNull(processor);
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        inputBytes += inputSize;

        int channelCount = processor.b;
        // For example, 4096 bytes of stereo input give 2048 shorts, which is 1024 frames.
        int frameCount = shortBuffer.remaining() / channelCount;
        processor.j = processor.c(processor.j, processor.k, frameCount);
        shortBuffer.get(processor.j, processor.k * channelCount, frameCount * channelCount * 2 / 2);
        processor.k += frameCount;
        processor.f();

        // The short view has its own position, so the byte buffer is advanced by hand. A trailing
        // partial frame is marked consumed too.
        inputBuffer.position(inputBuffer.position() + inputSize);
    }

    /**
     * Marks the end of the input and processes the remaining queued input.
     */
    @Override
    public final void h() {
        m5v processor = this.processor;
        if (processor != null) {
            int inputFrameCount = processor.k;
            float processorSpeed = processor.c;
            float processorPitch = processor.d;
            double ratePitch = processor.e * processorPitch;
            int remainingInputFrames = processor.r;
            // Estimates the total output frames the queued input should yield at the current
            // speed, pitch and rate ratio, rounded to nearest.
            int expectedOutputFrames = processor.m
                    + (int) (((double) (inputFrameCount - remainingInputFrames) / (processorSpeed / processorPitch)
                    + remainingInputFrames + processor.w + processor.o) / ratePitch + 0.5);
            processor.w = 0.0;
            short[] queuedInput = processor.j;
            // The zero padding lets f() run over the last queued frames. Any extra output it
            // causes is trimmed to the estimate below.
            int silenceFrames = processor.h * 2;
            processor.j = processor.c(queuedInput, inputFrameCount, silenceFrames + inputFrameCount);
            // Pad the input with silence
            int sampleIndex = 0;
            while (true) {
                int channelCount = processor.b;
                if (sampleIndex >= silenceFrames * channelCount) {
                    break;
                }
                processor.j[channelCount * inputFrameCount + sampleIndex] = 0;
                sampleIndex++;
            }
            processor.k = silenceFrames + processor.k;
            processor.f();
            // Output beyond the estimate is dropped, and a negative estimate gives 0 frames.
            if (processor.m > expectedOutputFrames) {
                processor.m = Math.max(expectedOutputFrames, 0);
            }
            // Queued-input counters are cleared because no more input follows the end of stream.
            processor.k = 0;
            processor.r = 0;
            processor.o = 0;
        }
        inputEnded = true;
    }

    /**
     * Returns whether the input has ended and all output has been read.
     */
    @Override
    public final boolean e() {
        if (inputEnded) {
            m5v processor = this.processor;
            if (processor != null) {
                Assertions.checkState(processor.m >= 0);
                // Input has ended, but output frames are still waiting to be read.
                if (processor.m * processor.b * 2 != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the processed output available so far.
     */
    @Override
    public final ByteBuffer f() {
        m5v processor = this.processor;
        if (processor != null) {
            int channelCount = processor.b;
            int outputSize = processor.m;
            Assertions.checkState(outputSize >= 0);
            // Two bytes per sample. For example, 441 stereo frames give 441 * 2 * 2 = 1764 bytes.
            int numBytesAvailable = processor.m * channelCount * 2;
            if (numBytesAvailable > 0) {
                // Native order matters because the samples are written through the short view.
                if (outputBuffer.capacity() < numBytesAvailable) {
                    // A new direct buffer is required.
                    outputBuffer =
                            ByteBuffer.allocateDirect(numBytesAvailable).order(ByteOrder.nativeOrder());
                    shortBuffer = outputBuffer.asShortBuffer();
                } else {
                    outputBuffer.clear();
                    shortBuffer.clear();
                }
                ShortBuffer shortBuffer = this.shortBuffer;
                Assertions.checkState(processor.m >= 0);

                // The buffer holds at least numBytesAvailable bytes, so every available frame
                // fits.
                int framesToRead = Math.min(shortBuffer.remaining() / channelCount, processor.m);
                shortBuffer.put(processor.l, 0,
                        channelCount * framesToRead);  // read needed frames.
                processor.m -= framesToRead;
                System.arraycopy(processor.l,
                        framesToRead * channelCount,
                        processor.l,
                        0,
                        processor.m * channelCount);     // shift remaining audio data
                outputBytes += numBytesAvailable;
                // Writes went through the short view, so the byte buffer's position is still 0 and
                // only the limit needs setting.
                outputBuffer.limit(numBytesAvailable);
                pendingOutputBuffer = outputBuffer;
            }
        }
        ByteBuffer outputBuffer = pendingOutputBuffer;
        // Each output buffer is returned only once. Later calls get ql2.a_4 until new output is
        // produced.
        pendingOutputBuffer = ql2.a_4;
        return outputBuffer;
    }

    @Override
    public final void flush() {
        // When inactive, the formats and processor are left alone, but the counters and end flag
        // are still cleared.
        if (isActive()) {
            activeInputFormat = inputFormat;
            activeOutputFormat = outputFormat;

            if (needsNewProcessor) {
                this.processor = new m5v(
                        inputFormat.a, inputFormat.b, speed, pitch, activeOutputFormat.a);
            } else {
                m5v processor = this.processor;
                if (processor != null) {
                    // Clears buffered state so that audio queued before the flush does not reach
                    // later output.
                    processor.k = 0;
                    processor.m = 0;
                    processor.o = 0;
                    processor.p = 0;
                    processor.q = 0;
                    processor.r = 0;
                    processor.s = 0;
                    processor.t = 0;
                    processor.u = 0;
                    processor.v = 0;
                    processor.w = 0.0;
                }
            }
        }
        pendingOutputBuffer = ql2.a_4;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public final void reset() {
        // Back to the unconfigured state. i() and flush() must run again before input is queued.
        speed = 1f;
        pitch = 1f;
        inputFormat = ql2.a.e;
        outputFormat = ql2.a.e;
        activeInputFormat = ql2.a.e;
        activeOutputFormat = ql2.a.e;
        outputBuffer = ql2.a_4;
        shortBuffer = outputBuffer.asShortBuffer();
        pendingOutputBuffer = ql2.a_4;
        outputSampleRate = SAMPLE_RATE_NO_CHANGE;
        needsNewProcessor = false;
        processor = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }
}
