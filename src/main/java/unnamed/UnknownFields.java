/*
 * Stores protobuf-style unknown fields as parallel arrays of tags and values, where each tag packs
 * a field number above a three-bit wire type. addField appends fields in order, works only on
 * mutable instances, and grows both arrays as needed; the shared DEFAULT_INSTANCE is empty and
 * immutable. getSerializedSize computes and caches the encoded length. writeTo emits each field
 * through the writer's coded output, choosing the encoding by wire type and recursing into nested
 * groups.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFields {
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
    /**
     * -1 means the size is not yet computed. Once set, it is returned as is, and addField does not
     * touch it.
     */
    public int memoizedSize = -1;
    /**
     * Number of slots in use; array entries beyond it are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    /**
     * A new mutable instance starts with room for eight fields.
     */
    public UnknownFields() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Grows both arrays only when the request exceeds the current capacity. The new size is the
     * larger of the request and 1.5 times count, and never below 8. For example, count 10,
     * capacity 10 and a request of 11 give 15.
     */
    public void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = i2 / 2;
            int i4 = i2 + i3;
            if (i4 >= i) {
                i = i4;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    public int getSerializedSize() {
        int computeUInt64Size;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            // low three bits hold the wire type, the rest the field number
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            // Wire type 0 costs the tag plus the varint length, and 1 costs the tag plus 8. Type 2
            // uses the length-delimited size, 3 counts a start and an end tag around the nested
            // size, and 5 costs the tag plus 4. Any other type is reported and the method returns
            // 0.
            if (i6 != 0) {
                if (i6 == 1) {
                    Long l = (Long) this.values[i3];
                    l.longValue();
                    computeUInt64Size = CodedOutput.computeTagSize(i5) + 8;
                } else if (i6 == 2) {
                    computeUInt64Size = CodedOutput.computeBytesSize(i5, (ByteBlock) this.values[i3]);
                } else if (i6 == 3) {
                    computeUInt64Size = (CodedOutput.computeTagSize(i5) * 2) + ((UnknownFields) this.values[i3]).getSerializedSize();
                } else if (i6 == 5) {
                    Integer num = (Integer) this.values[i3];
                    num.intValue();
                    computeUInt64Size = CodedOutput.computeTagSize(i5) + 4;
                } else {
                    ErrorReporter.report(ProtoExceptions.invalidWireType());
                    return 0;
                }
                i2 += computeUInt64Size;
            } else {
                Long l2 = (Long) this.values[i3];
                long longValue = l2.longValue();
                computeUInt64Size = CodedOutput.computeTagSize(i5) + CodedOutput.computeUInt64SizeNoTag(longValue);
                i2 += computeUInt64Size;
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    /**
     * Appends one tag/value pair after making room, or calls throwImmutable on an immutable
     * instance. The value must match the tag's wire type, because sizing and writing cast it: Long
     * for 0 and 1, ByteBlock for 2, UnknownFields for 3, Integer for 5.
     */
    public void addField(int i, Object obj) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i2 = this.count;
            iArr[i2] = i;
            this.values[i2] = obj;
            this.count = i2 + 1;
            return;
        }
        ImmutableChecks.throwImmutable();
    }

    /**
     * Writes fields in insertion order. The writer is cast to CodedFieldWriter, so any other
     * FieldWriter fails with ClassCastException once there is a field to write.
     */
    public void writeTo(FieldWriter fieldWriter) throws IOException {
        if (this.count != 0) {
            for (int i2 = 0; i2 < this.count; i2++) {
                int i3 = this.tags[i2];
                Object obj = this.values[i2];
                int i4 = i3 >>> 3;
                int i5 = i3 & 7;
                if (i5 == 0) {
                    long longValue2 = ((Long) obj).longValue();
                    ((CodedFieldWriter) fieldWriter).output.writeUInt64(i4, longValue2);
                } else if (i5 == 1) {
                    long longValue = ((Long) obj).longValue();
                    ((CodedFieldWriter) fieldWriter).output.writeFixed64(i4, longValue);
                } else if (i5 == 2) {
                    ByteBlock byteBlock = (ByteBlock) obj;
                    ((CodedFieldWriter) fieldWriter).output.writeBytes(i4, byteBlock);
                } else if (i5 == 3) {
                    // A group is written as a start tag of type 3, the nested fields through the
                    // same writer, then an end tag of type 4.
                    CodedOutput codedOutput = ((CodedFieldWriter) fieldWriter).output;
                    codedOutput.writeTag(i4, 3);
                    ((UnknownFields) obj).writeTo(fieldWriter);
                    codedOutput.writeTag(i4, 4);
                } else if (i5 == 5) {
                    int intValue = ((Integer) obj).intValue();
                    ((CodedFieldWriter) fieldWriter).output.writeFixed32(i4, intValue);
                } else {
                    UncheckedExceptions.wrapAndThrow(ProtoExceptions.invalidWireType());
                    return;
                }
            }
        }
    }

    /**
     * Compares only the first count tags and values, in order, so spare capacity, the mutable flag
     * and the cached size do not affect equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields unknownFields = (UnknownFields) obj;
        int i = this.count;
        if (i != unknownFields.count) {
            return false;
        }
        for (int i2 = 0; i2 < i; i2++) {
            if (this.tags[i2] != unknownFields.tags[i2]) {
                return false;
            }
        }
        for (int i3 = 0; i3 < this.count; i3++) {
            if (!this.values[i3].equals(unknownFields.values[i3])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes count, the used tags and the used values, the same parts equals compares, so equal
     * instances hash alike. An empty instance gives (16337 + 17) * 31 + 17 = 506991.
     */
    @Override
    public int hashCode() {
        int i = (527 + this.count) * 31;
        int tagsHash = 17;
        for (int i2 = 0; i2 < this.count; i2++) {
            tagsHash = (tagsHash * 31) + this.tags[i2];
        }
        int i3 = (i + tagsHash) * 31;
        int valuesHash = 17;
        for (int i4 = 0; i4 < this.count; i4++) {
            valuesHash = (valuesHash * 31) + this.values[i4].hashCode();
        }
        return i3 + valuesHash;
    }

    /**
     * Keeps the given arrays as they are, so count must not exceed their length.
     */
    public UnknownFields(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }
}
