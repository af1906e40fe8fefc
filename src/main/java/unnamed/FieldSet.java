/*
 * Holds field values keyed by descriptor owners in a FieldMap whose entries sit partly in an
 * indexed list and partly in an overflow set, so each pass over all fields walks both parts in
 * turn. The set can be frozen once, with lazy message values frozen through the schema registry
 * before the map itself. The shared EMPTY instance starts out frozen. Equality and hashing go only
 * through the map, so the immutable and lazy flags do not affect them.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * T is a self-bounded key type: keys compare against their own type and each reports the field
 * descriptor it stands for.
 */
public final class FieldSet<T extends FieldSet.FieldDescriptorOwner<T>> {
    /**
     * Built through the freezing constructor, so this shared empty set is immutable from the
     * start.
     */
    public static final FieldSet<?> EMPTY = new FieldSet<>(0);
    /**
     * Set to true only as the last step of makeImmutable, after the map and its lazy values are
     * frozen.
     */
    public boolean immutable;
    /**
     * When true, iterator wraps the map's entries in a lazy iterator. clone copies the flag so the
     * copy iterates the same way.
     */
    public boolean hasLazyEntries;
    /**
     * Entries are split between entryList, reached by position through getEntryAt, and an overflow
     * entry set. Code that reads every field has to cover both parts.
     */
    public final FieldMap fields = new FieldMap();

    public interface FieldDescriptorOwner<T extends FieldDescriptorOwner<T>> extends Comparable<T> {
        FieldDescriptor2 getFieldDescriptor();
    }

    public FieldSet() {
    }

    /**
     * Builds an already frozen empty set, and the int argument is not read. The second
     * makeImmutable call returns at once because the flag is already set.
     */
    public FieldSet(int t) {
        makeImmutable();
        makeImmutable();
    }

    public static int verifyType(FieldDescriptorOwner<?> descriptorOwner, Object object) {
        descriptorOwner.getClass();
        CodedOutputStream.computeTagSize(0);
        FieldType fieldType = null;
        switch (fieldType.ordinal()) {
            case 0:
                ((Double) object).getClass();
                break;
            case 1:
                ((Float) object).getClass();
                break;
            case 2:
                CodedOutputStream.computeUInt64SizeNoTag((Long) object);
                break;
            case 3:
                CodedOutputStream.computeUInt64SizeNoTag((Long) object);
                break;
            case 4:
                CodedOutputStream.computeInt32SizeNoTag(((Integer) object).intValue());
                break;
            case 5:
                ((Long) object).getClass();
                break;
            case 6:
                ((Integer) object).getClass();
                break;
            case 7:
                ((Boolean) object).getClass();
                break;
            case 8:
                if (object instanceof ByteString) {
                    CodedOutputStream.computeLengthDelimitedFieldSize(((ByteString) object).size());
                    break;
                }
                CodedOutputStream.computeStringSize((String) object);
                break;
            case 9:
                ((MessageLite) object).getSerializedSize();
                break;
            case 10:
                if (object instanceof LazyIterable2) {
                    CodedOutputStream.computeLazyFieldSizeNoTag((LazyIterable2) object);
                    break;
                }
                CodedOutputStream.computeLengthDelimitedFieldSize(((MessageLite) object).getSerializedSize());
                break;
            case 11:
                if (object instanceof ByteString) {
                    CodedOutputStream.computeLengthDelimitedFieldSize(((ByteString) object).size());
                    break;
                }
                CodedOutputStream.computeLengthDelimitedFieldSize(((byte[]) object).length);
                break;
            case 12:
                CodedOutputStream.computeLengthDelimitedFieldSize((Integer) object);
                break;
            case 13:
                if (object instanceof Encodings.EnumNumber) {
                    CodedOutputStream.computeInt32SizeNoTag(((Encodings.EnumNumber) object).getNumber());
                    break;
                }
                CodedOutputStream.computeInt32SizeNoTag(((Integer) object).intValue());
                break;
            case 14:
                ((Integer) object).getClass();
                break;
            case 15:
                ((Long) object).getClass();
                break;
            case 16:
                CodedOutputStream.computeSInt32SizeNoTag((Integer) object);
                break;
            case 17:
                CodedOutputStream.computeSInt64SizeNoTag((Long) object);
                break;
            default:
                ErrorUtil.fail("There is no way to get here, but the compiler thinks otherwise.");
                break;
        }
        throw null;
    }

    public static int computeEntrySize(Map.Entry entry) {
        FieldDescriptorOwner key = (FieldDescriptorOwner) entry.getKey();
        entry.getValue();
        key.getFieldDescriptor();
        throw null;
    }

    public static <T extends FieldDescriptorOwner<T>> boolean isEntryInitialized(Map.Entry<T, Object> entry) {
        entry.getKey().getFieldDescriptor();
        throw null;
    }

    @Override
    public final FieldSet<T> clone() {
        FieldSet fieldSet = new FieldSet();
        for (int i = 0; i < this.fields.entryList.size(); i++) {
            Map.Entry entryAt = this.fields.getEntryAt(i);
            fieldSet.setField((FieldDescriptorOwner) entryAt.getKey(), entryAt.getValue());
            throw null;
        }
        for (Object object : this.fields.getOverflowEntrySet()) {
            Map.Entry entry = (Map.Entry) object;
            fieldSet.setField((FieldDescriptorOwner) entry.getKey(), entry.getValue());
            throw null;
        }
        // Copying the lazy flag keeps the clone's iterator choice the same as the source's.
        fieldSet.hasLazyEntries = this.hasLazyEntries;
        return fieldSet;
    }

    public final boolean isInitialized() {
        // Stops with false at the first entry that fails the check, scanning the indexed part
        // before the overflow part. An empty set counts as initialized.
        for (int i = 0; i < this.fields.entryList.size(); i++) {
            if (!isEntryInitialized(this.fields.getEntryAt(i))) {
                return false;
            }
        }
        Iterator it = this.fields.getOverflowEntrySet().iterator();
        while (it.hasNext()) {
            if (!isEntryInitialized((Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldSet)) {
            return false;
        }
        // Two FieldSets of any T are equal when their maps are equal. Neither the immutable flag
        // nor the lazy flag is compared.
        return this.fields.equals(((FieldSet) o).fields);
    }

    public final Iterator<Map.Entry<T, Object>> iterator() {
        // An empty set returns the shared empty iterator without looking at the lazy flag.
        if (this.fields.isEmpty()) {
            return Collections.emptyIterator();
        }
        if (this.hasLazyEntries) {
            // The map's own entry iterator becomes the delegate of a lazy iterator builder, which
            // is returned in its place.
            LazyIterable2.LazyIteratorBuilder lazyIterator = new LazyIterable2.LazyIteratorBuilder<>();
            lazyIterator.delegate = this.fields.entrySet().iterator();
            return lazyIterator;
        }
        return this.fields.entrySet().iterator();
    }

    /**
     * Freezes lazy message values in both parts through their schema before freezing the map
     * itself.
     */
    public final void makeImmutable() {
        // This guard makes repeated calls do nothing once the set is frozen.
        if (!this.immutable) {
            for (int i = 0; i < this.fields.entryList.size(); i++) {
                Map.Entry entryAt = this.fields.getEntryAt(i);
                // Only LazyMessage values are frozen here. Every other value is left as it is.
                if (entryAt.getValue() instanceof LazyMessage) {
                    LazyMessage lazyMessage = (LazyMessage) entryAt.getValue();
                    lazyMessage.getClass();
                    SchemaRegistry2 schemaRegistry2 = SchemaRegistry2.INSTANCE;
                    Schema schemaFor = schemaRegistry2.schemaFor(lazyMessage.getClass());
                    schemaFor.makeImmutable(lazyMessage);
                    lazyMessage.markImmutable();
                }
            }
            for (Object object : this.fields.getOverflowEntrySet()) {
                Map.Entry entry = (Map.Entry) object;
                if (entry.getValue() instanceof LazyMessage) {
                    LazyMessage lazyMessage = (LazyMessage) entry.getValue();
                    Schema schemaFor = SchemaRegistry2.INSTANCE.schemaFor(lazyMessage.getClass());
                    schemaFor.makeImmutable(lazyMessage);
                    lazyMessage.markImmutable();
                }
            }
            // The map is frozen after its values, and the flag is set last. If a schema call
            // throws, immutable stays false and a later call runs the whole pass again.
            this.fields.makeImmutable();
            this.immutable = true;
        }
    }

    public final void mergeFromField(Map.Entry<T, Object> entry) {
        T key = entry.getKey();
        entry.getValue();
        key.getClass();
        key.getFieldDescriptor();
        throw null;
    }

    @Override
    public final int hashCode() {
        // Uses the same map that equals compares, so equal sets give equal hash codes.
        return this.fields.hashCode();
    }

    public final void setField(T descriptor, Object object) {
        descriptor.getClass();
        descriptor.getClass();
        object.getClass();
        throw null;
    }
}
