/*
 * Single-value encoder that writes exactly one value under the current field descriptor. A second
 * write on the same instance throws.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoder implements FluentWriter {

    public final OutputSink output;
    /**
     * Descriptor passed with the value to the sink. It must be set before a write call.
     */
    public FieldDescriptor name;
    /**
     * Becomes true after the first write and is never reset here, so an instance can encode only
     * once.
     */
    public boolean hasValue = false;
    /**
     * Passed to the sink unchanged with each write.
     */
    public boolean wasEncoded = false;

    public ValueEncoder(OutputSink output) {
        this.output = output;
    }

    @Override // unnamed.FluentWriter
    public final FluentWriter writeValue(String str) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.output.writeObject(this.name, str, this.wasEncoded);
        return this;
    }

    @Override // unnamed.FluentWriter
    public final FluentWriter setFlag(boolean z) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.output.writeInt(this.name, z ? 1 : 0, this.wasEncoded);
        return this;
    }
}
