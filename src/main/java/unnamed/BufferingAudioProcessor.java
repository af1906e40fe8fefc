/*
 * Base for audio processors that hand out one reusable output buffer. configure records pending
 * input and output formats, and these become the live inputFormat and outputFormat only when flush
 * runs, while reset puts every format back to NOT_SET. Subclasses supply onConfigure and fill the
 * buffer obtained from replaceOutputBuffer; getOutput passes that buffer on once, and the ended
 * flag together with an empty output marks completion.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BufferingAudioProcessor implements AudioProcessor {
    public ByteBuffer buffer;
    public boolean ended;
    public ByteBuffer outputBuffer;
    public AudioFormat pendingOutputFormat;


    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public AudioFormat outputFormat = AudioFormat.NOT_SET;
    public AudioFormat pendingInputFormat = AudioFormat.NOT_SET;

    public void onFlush() {
    }

    public void onQueueEnded() {
    }

    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws AudioProcessingException;

    public void onReset() {
    }

    public BufferingAudioProcessor() {
        ByteBuffer byteBuffer = EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;
        this.pendingOutputFormat = AudioFormat.NOT_SET;
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws AudioProcessingException {
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = onConfigure(audioFormat);
        // Active means onConfigure returned something other than NOT_SET, and an inactive
        // processor reports NOT_SET to its caller.
        return isActive() ? this.pendingOutputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.ended = true;
        onQueueEnded();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        // Swapping in EMPTY_BUFFER makes each filled buffer go out only once, and it lets isEnded
        // compare by reference.
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        return this.ended && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.ended = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush still sees the pending formats promoted before they are
        // cleared below.
        flush();
        this.buffer = EMPTY_BUFFER;
        this.inputFormat = AudioFormat.NOT_SET;
        this.outputFormat = AudioFormat.NOT_SET;
        this.pendingInputFormat = AudioFormat.NOT_SET;
        this.pendingOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    public final ByteBuffer replaceOutputBuffer(int i) {
        // A buffer with enough capacity is cleared and reused: with capacity 4096, a request of
        // 1024 reuses it, while 8192 allocates a new direct buffer in native byte order. After
        // clear the limit is the full capacity, not i.
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }
}
