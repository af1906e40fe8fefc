/*
 * Adapts generic unknown-field operations to UnknownFieldStore objects attached to MessageBase
 * messages. Each add method packs the field number and a wire type into a tag before storing the
 * value, and the message-set methods later unpack it with an unsigned shift. A shared EMPTY store
 * is never written: writes go to a fresh store first, and merge builds a new store whenever its
 * first argument is EMPTY. Mutable stores are appended to in place, and makeImmutable or
 * toImmutable clears the flag that allows this.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

// 未知字段集合操作实现
public final class UnknownFieldSetSchema extends UnknownFieldHandler
{
    public UnknownFieldSetSchema()
    {
    }

    /**
     * Tag is field number shifted left 3 with wire type 5 ORed in, so field 5 gives 45.
     */
    @Override
    public final void addFixed32(Object obj, int i, int j)
    {
        ((UnknownFieldStore)obj).store(i << 3 | 5, j);
    }

    /**
     * Wire type 1 marks a 64-bit fixed value; field 2 gives tag 17.
     */
    @Override
    public final void addFixed64(int i, long l, Object obj)
    {
        ((UnknownFieldStore)obj).store(i << 3 | 1, l);
    }

    /**
     * Wire type 3 stores a nested store as a group under this field number.
     */
    @Override
    public final void addGroup(int i, Object obj, Object obj1)
    {
        ((UnknownFieldStore)obj).store(i << 3 | 3, (UnknownFieldStore)obj1);
    }

    @Override
    public final void addLengthDelimited(Object obj, int i, ByteSequence bytes)
    {
        UnknownFieldStore fields = (UnknownFieldStore)obj;
        // Wire type 2 is for length-delimited bytes; field 4 gives tag 34.
        i = i << 3 | 2;
        fields.store(i, bytes);
    }

    /**
     * Wire type 0 adds nothing to the shifted number, so field 3 gives tag 24.
     */
    @Override
    public final void addVarint(int i, long l, Object obj)
    {
        ((UnknownFieldStore)obj).store(i << 3, l);
    }

    @Override
    public final UnknownFieldStore getOrCreateUnknownFields(Object obj)
    {
        MessageBase message = (MessageBase)obj;
        UnknownFieldStore fields = message.unknownFields;
        // The shared EMPTY instance is matched by identity and replaced, so later adds never touch
        // it.
        if (fields == UnknownFieldStore.EMPTY)
        {
            fields = new UnknownFieldStore();
            message.unknownFields = fields;
        }
        return fields;
    }

    @Override
    public final UnknownFieldStore getUnknownFields(Object obj)
    {
        // May return the shared EMPTY store; callers that write should use
        // getOrCreateUnknownFields.
        return ((MessageBase)obj).unknownFields;
    }

    @Override
    public final int getSerializedSize(Object obj)
    {
        return ((UnknownFieldStore)obj).getSerializedSize();
    }

    // 按消息集合格式计算大小，结果缓存在 memoizedSize 中
    @Override
    public final int getMessageSetSize(Object obj)
    {
        UnknownFieldStore fields = (UnknownFieldStore)obj;
        // -1 means not yet computed; any other value is returned without recounting.
        int i = fields.memoizedSize;
        if (i != -1)
        {
            return i;
        }
        int total = 0;
        for (int j = 0; j < fields.count; j++)
        {
            // Unsigned shift drops the 3 wire-type bits and recovers the field number.
            int fieldNumber = fields.tags[j] >>> 3;
            // Every entry is assumed to hold bytes; an entry of any other type fails this cast.
            ByteSequence bytes = (ByteSequence)fields.objects[j];
            int groupTagsSize = CodedOutput.tagSize(1) * 2;
            int typeIdTagSize = CodedOutput.tagSize(2);
            // Each item costs two group tags, a type-id tag plus the field number as a varint, and
            // then the bytes field added below.
            int itemSize = CodedOutput.varintSize(fieldNumber) + typeIdTagSize + groupTagsSize;
            total += CodedOutput.bytesFieldSize(3, bytes) + itemSize;
        }
        // Later reads return this cached total without walking the entries again.
        fields.memoizedSize = total;
        return total;
    }

    @Override
    public final void makeImmutable(Object obj)
    {
        obj = ((UnknownFieldStore)((MessageBase)obj).unknownFields);
        // Applies to the store attached to the message, which may be the shared EMPTY instance.
        if (((UnknownFieldStore) (obj)).isMutable)
        {
            ((UnknownFieldStore) (obj)).isMutable = false;
        }
    }

    @Override
    public final UnknownFieldStore merge(Object obj, Object obj1)
    {
        UnknownFieldStore current = (UnknownFieldStore)obj;
        UnknownFieldStore other = (UnknownFieldStore)obj1;
        UnknownFieldStore empty = UnknownFieldStore.EMPTY;
        // Merging in an empty store changes nothing, so current is returned as it is.
        if (empty.equals(other))
        {
            return current;
        }
        if (empty.equals(current))
        {
            // The first store is empty, so a new mutable store holds its entries followed by the
            // other store's, and EMPTY stays untouched.
            int i = current.count + other.count;
            int ai[] = Arrays.copyOf(current.tags, i);
            System.arraycopy(other.tags, 0, ai, current.count, other.count);
            Object aobj[] = Arrays.copyOf(current.objects, i);
            System.arraycopy(other.objects, 0, aobj, current.count, other.count);
            return new UnknownFieldStore(i, ai, aobj, true);
        }
        // getClass() throws here if current is null.
        current.getClass();
        if (other.equals(empty))
        {
            return current;
        }
        // A mutable store grows in place: capacity is ensured before the other store's entries are
        // copied after its own.
        if (current.isMutable)
        {
            int j = current.count + other.count;
            current.ensureCapacity(j);
            System.arraycopy(other.tags, 0, current.tags, current.count, other.count);
            System.arraycopy(other.objects, 0, current.objects, current.count, other.count);
            // count is updated only after both arrays hold the new entries.
            current.count = j;
            return current;
        } else
        {
            // An immutable, non-empty store cannot be appended to; null is returned only if
            // unsupported() returns normally.
            ErrorUtils.unsupported();
            return null;
        }
    }

    @Override
    public final UnknownFieldStore newInstance()
    {
        return new UnknownFieldStore();
    }

    @Override
    public final void setBuilderUnknownFields(Object obj, Object obj1)
    {
        UnknownFieldStore fields = (UnknownFieldStore)obj1;
        ((MessageBase)obj).unknownFields = fields;
    }

    @Override
    public final void setUnknownFields(Object obj, Object obj1)
    {
        UnknownFieldStore fields = (UnknownFieldStore)obj1;
        ((MessageBase)obj).unknownFields = fields;
    }

    @Override
    public final UnknownFieldStore toImmutable(Object obj)
    {
        // Freezes the store in place and returns the same object, not a copy.
        obj = (UnknownFieldStore)obj;
        if (((UnknownFieldStore) (obj)).isMutable)
        {
            ((UnknownFieldStore) (obj)).isMutable = false;
        }
        return ((UnknownFieldStore) (obj));
    }

    @Override
    public final void writeAsMessageSet(Object obj, FieldWriter writer)
        throws IOException
    {
        UnknownFieldStore fields = (UnknownFieldStore)obj;
        // Both null checks run before any entry is written.
        fields.getClass();
        writer.getClass();
        for (int i = 0; i < fields.count; i++)
        {
            int j = fields.tags[i] >>> 3;
            Object obj1 = fields.objects[i];
            StreamFieldWriter streamWriter = (StreamFieldWriter)writer;
            // The runtime type of each entry picks between a bytes item and a message item; the
            // writer must be a StreamFieldWriter or the cast fails.
            boolean isBytes = obj1 instanceof ByteSequence;
            CodedOutput output = streamWriter.output;
            if (isBytes)
            {
                output.writeBytesItem(j, (ByteSequence)obj1);
            } else
            {
                output.writeMessageItem(j, (ByteWriter)obj1);
            }
        }

    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer)
        throws IOException
    {
        ((UnknownFieldStore)obj).writeTo(writer);
    }
}
