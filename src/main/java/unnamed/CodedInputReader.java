/*
 * Abstract base for a wire-format reader. Subclasses supply the primitive reads, tag handling and
 * byte limits. This class holds the depth counters and limits, and adds zig-zag decoding, a
 * factory over a byte array, and skipMessage, which skips fields until readTag returns 0 or
 * skipField returns false.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class CodedInputReader {
    public int recursionDepth;
    /**
     * Raised only around each skipField call in skipMessage. Its sum with recursionDepth is
     * checked against recursionLimit, which the constructor fixes at 100.
     */
    public int nestingDepth;
    public zg10 unknownFields;
    public final int recursionLimit;
    public final int sizeLimit;

    public CodedInputReader() {
        recursionLimit = 100;
        sizeLimit = Integer.MAX_VALUE;
    }

    // Zig-zag decode of a 32-bit value.
    public static int decodeZigZag32(int n) {
        // For example, n=3 gives -1 ^ 1 = -2 and n=2 gives 0 ^ 1 = 1, so 0, 1, 2, 3 map to 0, -1,
        // 1, -2.
        return -(n & 1) ^ (n >>> 1);
    }

    // Zig-zag decode of a 64-bit value.
    public static long decodeZigZag64(long n) {
        // Same mapping in 64 bits; for example, n=4 gives 0 ^ 2 = 2.
        return -(n & 1L) ^ (n >>> 1);
    }

    public static xg10 newInstance(int offset, int length, byte[] buffer) {
        xg10 input = new xg10(buffer, offset, length);
        try {
            // Restricts reads to length bytes; the checked protocol exception is rethrown as
            // IllegalArgumentException.
            input.pushLimit(length);
            return input;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract boolean readBool() throws IOException;

    public abstract boolean isAtEnd() throws IOException;

    public abstract double readDouble() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract int getBytesUntilLimit();

    public abstract void checkLastTagWas(int tag) throws InvalidProtocolBufferException;

    public abstract int readEnum() throws IOException;

    public abstract void popLimit(int limit);

    public abstract int readFixed32() throws IOException;

    public abstract boolean skipField(int tag) throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract int readTag() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract ByteString readBytes() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public final void skipMessage() throws IOException {
        while (true) {
            int readTag = readTag();
            if (readTag != 0) {
                int i = this.recursionLimit;
                // Checked before each descent: with recursionDepth 0 and nestingDepth already 100,
                // this throws instead of calling skipField.
                if (this.recursionDepth + this.nestingDepth >= i) {
                    throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                // The increment and decrement bracket skipField, so any skipMessage reached from
                // inside it sees the deeper count.
                this.nestingDepth++;
                boolean skipField = skipField(readTag);
                this.nestingDepth--;
                if (!skipField) {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
