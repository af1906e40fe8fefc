/*
 * Encodes objects into the protobuf wire format on an output stream: each field gets a varint key,
 * the tag shifted left by three OR'd with the wire type, followed by its value. writeObject picks
 * the encoding from the value's type, then tries per-class encoders and finally fallbackEncoder,
 * all of which write back through this writer. Nested messages go through writeNested, which runs
 * the encoder once on a counting stream to learn the length prefix and again for real.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements ValueWriter {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder DEFAULT_ENCODER;
    /**
     * One context object reused for every value-encoder call; writeObject resets its fields before
     * each use.
     */
    public final SingleValueContext valueContext = new SingleValueContext(this);
    /**
     * Not final because writeNested swaps it for a counting stream while measuring a nested
     * message.
     */
    public OutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ResultTransformer fallbackEncoder;

    static {
        HashMap mapNewClassMap = TypeMapUtils.newClassMap(MessageType.class, new Factory(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", PropertyMaps.copyOf(mapNewClassMap));
        HashMap mapNewClassMap2 = TypeMapUtils.newClassMap(MessageType.class, new Factory(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", PropertyMaps.copyOf(mapNewClassMap2));
        DEFAULT_ENCODER = new MapEntryEncoder();
    }

    public ProtobufWriter(ByteArrayOutputStream outputStream, HashMap map, HashMap map2, ResultTransformer resultTransformer) {
        this.out = outputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = resultTransformer;
    }

    /**
     * Reads the field number from the descriptor's MessageType annotation; a descriptor without
     * one throws EncodingException, so any field that reaches a write step needs it.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        MessageType messageType = fieldDescriptor.getAnnotation(MessageType.class);
        if (messageType != null) {
            return messageType.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void writeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        // With skipDefault set, both 0.0 and -0.0 equal zero and write nothing, while NaN is
        // written; wire type 1 then carries eight little-endian bytes.
        if (z && d == 0.0d) {
            return;
        }
        writeVarint32((getTag(fieldDescriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void writeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        // The type checks run in order, so a Double or Float takes its fixed-width path before the
        // general Number branch, and registered encoders are consulted only for types no built-in
        // branch matched.
        if (!(obj instanceof CharSequence)) {
            if (obj instanceof Collection) {
                Iterator it = ((Collection) obj).iterator();
                while (it.hasNext()) {
                    // Collection elements become repeated entries under the same field with
                    // skipping off, so a zero or empty element is still written.
                    writeObject(fieldDescriptor, it.next(), false);
                }
                return;
            }
            if (obj instanceof Map) {
                Iterator it2 = ((Map) obj).entrySet().iterator();
                while (it2.hasNext()) {
                    // Each map entry becomes a nested message encoded by DEFAULT_ENCODER.
                    writeNested(DEFAULT_ENCODER, fieldDescriptor, it2.next(), false);
                }
                return;
            }
            if (obj instanceof Double) {
                writeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
                return;
            }
            if (obj instanceof Float) {
                float fFloatValue = ((Float) obj).floatValue();
                if (z && fFloatValue == 0.0f) {
                    return;
                }
                // Wire type 5 marks a fixed 32-bit value.
                writeVarint32((getTag(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fFloatValue).array());
                return;
            }
            if (obj instanceof Number) {
                // Any other Number, such as an Integer or Long, is widened to long and follows the
                // field's integer encoding.
                writeLong(fieldDescriptor, ((Number) obj).longValue(), z);
                return;
            }
            if (obj instanceof Boolean) {
                writeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
                return;
            }
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (z && bArr.length == 0) {
                    return;
                }
                writeVarint32((getTag(fieldDescriptor) << 3) | 2);
                writeVarint32(bArr.length);
                this.out.write(bArr);
                return;
            }
            // Encoder maps are keyed by exact runtime class, so a subclass of a registered type
            // falls through to the later checks.
            ResultTransformer resultTransformer = (ResultTransformer) this.objectEncoders.get(obj.getClass());
            if (resultTransformer != null) {
                writeNested(resultTransformer, fieldDescriptor, obj, z);
                return;
            }
            ValueEncoder valueEncoder = (TypedValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                SingleValueContext context = this.valueContext;
                // The shared context is reset so the value encoder writes under this field with
                // this call's skip setting.
                context.encoded = false;
                context.field = fieldDescriptor;
                context.skipDefault = z;
                valueEncoder.encode(obj, context);
                return;
            }
            if (obj instanceof Countable2) {
                // Countable2 counts and enum ordinals always skip zero, whatever skipDefault the
                // caller passed.
                writeInt(fieldDescriptor, ((Countable2) obj).count(), true);
                return;
            }
            if (obj instanceof Enum) {
                writeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return;
            } else {
                writeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                return;
            }
        }
        CharSequence charSequence = (CharSequence) obj;
        if (z && charSequence.length() == 0) {
            return;
        }
        // Wire type 2 is length-delimited: a 3-character ASCII string in field 1 yields 10, then
        // 3, then the three bytes.
        writeVarint32((getTag(fieldDescriptor) << 3) | 2);
        byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
        writeVarint32(bytes.length);
        this.out.write(bytes);
    }

    public final void writeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        MessageType messageType = fieldDescriptor.getAnnotation(MessageType.class);
        if (messageType == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // The annotation's encoding picks the form by ordinal: 0 plain varint, 1 zigzag, 2 fixed
        // 32-bit; any other ordinal writes nothing.
        int iOrdinal = messageType.intEncoding().ordinal();
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        if (iOrdinal == 0) {
            writeVarint32(messageType.tag() << 3);
            writeVarint32(i);
        } else {
            if (iOrdinal == 1) {
                writeVarint32(messageType.tag() << 3);
                // Zigzag keeps small negatives short: 3 becomes 6 and -3 becomes (-1) ^ (-6) = 5.
                writeVarint32((i >> 31) ^ (i + i));
                return;
            }
            if (iOrdinal != 2) {
                return;
            }
            // The varint keys above need no OR because their wire type is 0; the fixed form sets
            // wire type 5 and writes four little-endian bytes.
            writeVarint32((messageType.tag() << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(byteOrder).putInt(i).array());
        }
    }

    public final void writeLong(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        MessageType messageType = fieldDescriptor.getAnnotation(MessageType.class);
        if (messageType == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int iOrdinal = messageType.intEncoding().ordinal();
        if (iOrdinal == 0) {
            writeVarint32(messageType.tag() << 3);
            writeVarint64(j);
        } else if (iOrdinal == 1) {
            writeVarint32(messageType.tag() << 3);
            // The 64-bit zigzag maps -1 to (-2) ^ (-1) = 1 and 1 to 2; the fixed form below uses
            // wire type 1 and eight bytes.
            writeVarint64((j + j) ^ (j >> 63));
        } else {
            if (iOrdinal != 2) {
                return;
            }
            writeVarint32((messageType.tag() << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
        }
    }

    public final void writeNested(ResultTransformer resultTransformer, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // a first pass into a counting stream yields the length written before the message
        ByteCountingStream countingStream = new ByteCountingStream();
        countingStream.count = 0L;
        long length;
        try {
            // out is restored in the finally block, so a failing encoder cannot leave later writes
            // going to the counting stream.
            OutputStream outputStream = this.out;
            this.out = countingStream;
            try {
                resultTransformer.encode(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = countingStream.count;
        } catch (Throwable th) {
            try {
                countingStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingStream.close();
        // An empty nested message is dropped only when skipping defaults; otherwise its key and a
        // zero length are still written.
        if (z && length == 0) {
            return;
        }
        writeVarint32((getTag(fieldDescriptor) << 3) | 2);
        writeVarint64(length);
        // The encoder runs a second time against the real stream, so it must emit the same bytes
        // as on the counting pass or the length prefix will not match.
        resultTransformer.encode(obj, this);
    }

    /**
     * Every add entry point passes skipDefault as true, so zero, false and empty values leave no
     * bytes.
     */
    @Override
    public final ValueWriter add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final ValueWriter add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        writeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final ValueWriter add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        writeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ValueWriter add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        writeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override
    public final ValueWriter add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeObject(fieldDescriptor, obj, true);
        return this;
    }

    public final void writeVarint32(int i) throws IOException {
        while (true) {
            long j = i;
            OutputStream outputStream = this.out;
            // Seven bits go out per byte, low bits first, with the high bit set on all but the
            // last: 300 gives 172 (44 plus the continuation bit), then 2.
            if ((j & (-128)) == 0) {
                outputStream.write(i & 127);
                return;
            } else {
                outputStream.write((i & 127) | 128);
                i >>>= 7;
            }
        }
    }

    public final void writeVarint64(long j) throws IOException {
        while (true) {
            int i = (int) j;
            OutputStream outputStream = this.out;
            // Same scheme for 64 bits; i holds the low bits for the byte written, and the unsigned
            // shift ends the loop within ten bytes even for negative values.
            if (((-128) & j) == 0) {
                outputStream.write(i & 127);
                return;
            } else {
                outputStream.write((i & 127) | 128);
                j >>>= 7;
            }
        }
    }
}
