/*
 * Map from field descriptors to values in the manner of protobuf-lite field sets, with flags for
 * lazy fields and immutability. makeImmutable walks both the array part and the overflow part of
 * the map, marks each GeneratedMessageLite value immutable, then runs the map's checkEntries and
 * sets the flag. equals and hashCode look only at the map. iterator wraps the entries in
 * LazyField.EntryIterator when hasLazyField is set. EMPTY is a shared instance that is immutable
 * from construction.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;
import com.google.protobuf.GeneratedMessageLite;

public final class FieldSet2<T extends FieldSet2.FieldDescriptor<T>> {
    /**
     * Built through the int constructor, so it is immutable from the start and can be shared by
     * callers that need an empty set.
     */
    public static final FieldSet2<?> EMPTY = new FieldSet2<>(0);
    /**
     * Entries live in indexed array slots (size, getArrayEntry) and in a separate overflow entry
     * set; any code that must see every entry walks both parts.
     */
    public final CallbackMapFuture fields;
    /**
     * When true, iterator wraps the map's entry iterator in LazyField.EntryIterator; clone copies
     * this flag to the new set.
     */
    public boolean hasLazyField;
    /**
     * Set only at the end of makeImmutable and never cleared here; once it is true, later
     * makeImmutable calls return at once.
     */
    public boolean isImmutable;

    /**
     * Descriptors can be compared with one another and report a wire type through getLiteType.
     */
    public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
        WireType getLiteType();
    }

    /**
     * Creates an empty, mutable set.
     */
    public FieldSet2() {
        int size = ArrayMap.DEFAULT_SIZE;
        this.fields = new CallbackMapFuture();
    }

    /**
     * The int argument is not read. The set is made immutable right away; the second makeImmutable
     * call returns at once because isImmutable is already true.
     */
    public FieldSet2(int unusedFlag) {
        int size = ArrayMap.DEFAULT_SIZE;
        CallbackMapFuture fields = new CallbackMapFuture();
        this.fields = fields;
        makeImmutable();
        makeImmutable();
    }

    public static int computeEntrySize(Map.Entry entry) {
        FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
        entry.getValue();
        descriptor.getLiteType();
        throw null;
    }

    public static <T extends FieldDescriptor<T>> boolean verifyEntry(Map.Entry<T, Object> entry) {
        entry.getKey().getLiteType();
        throw null;
    }

    public static int writeElement(FieldDescriptor<?> descriptor, Object value) {
        descriptor.getClass();
        CodedOutput.computeTagSize(0);
        // The field type is always null here, so this switch throws before any case runs.
        switch (((Enum<?>) null).ordinal()) {
            case 0: {
                ((Double) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 1: {
                ((Float) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 2: {
                CodedOutput.computeLongSize((Long) value);
                break;
            }
            case 3: {
                CodedOutput.computeLongSize((Long) value);
                break;
            }
            case 4: {
                CodedOutput.computeLongSize(((Integer) value).intValue());
                break;
            }
            case 5: {
                ((Long) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 6: {
                ((Integer) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 7: {
                ((Boolean) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 8: {
                if (value instanceof ByteString) {
                    ByteString byteStringValue = (ByteString) value;
                    Logger logger = CodedOutput.LOGGER;
                    CodedOutput.computeUInt32Size(byteStringValue.size());
                    break;
                }
                CodedOutput.computeStringSize((String) value);
                break;
            }
            case 9: {
                ((MessageLite) value).getSerializedSize();
                break;
            }
            case 10: {
                if (value instanceof LazyField) {
                    ((LazyField) value).ensureInitialized();
                    break;
                }
                MessageLite messageLiteValue = (MessageLite) value;
                Logger logger = CodedOutput.LOGGER;
                CodedOutput.computeUInt32Size(messageLiteValue.getSerializedSize());
                break;
            }
            case 11: {
                if (value instanceof ByteString) {
                    ByteString objectValue = (ByteString) value;
                    Logger logger = CodedOutput.LOGGER;
                    CodedOutput.computeUInt32Size(objectValue.size());
                    break;
                }
                byte[] byteArray = (byte[]) value;
                Logger logger = CodedOutput.LOGGER;
                CodedOutput.computeUInt32Size(byteArray.length);
                break;
            }
            case 12: {
                CodedOutput.computeUInt32Size((Integer) value);
                break;
            }
            case 13: {
                if (value instanceof ProtoUtil.EnumLite) {
                    CodedOutput.computeLongSize(((ProtoUtil.EnumLite) value).getNumber());
                    break;
                }
                CodedOutput.computeLongSize(((Integer) value).intValue());
                break;
            }
            case 14: {
                ((Integer) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 15: {
                ((Long) value).getClass();
                Logger logger = CodedOutput.LOGGER;
                break;
            }
            case 16: {
                CodedOutput.computeSInt32Size((Integer) value);
                break;
            }
            case 17: {
                CodedOutput.computeSInt64Size((Long) value);
                break;
            }
            default:
                FatalErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                break;
        }
        throw null;
    }

    @Override
    public final FieldSet2<T> clone() {
        // The copy is made with the no-argument constructor, so it starts mutable even when this
        // set is immutable.
        FieldSet2<T> clone = new FieldSet2<>();
        ArrayMap map = this.fields;
        if (map.size > 0) {
            ArrayMap.Entry entry = map.getArrayEntry(0);
            clone.setField((T) entry.key, entry.value);
            throw null;
        }
        Iterator it2 = map.getOverflowEntries().iterator();
        if (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            clone.setField((T) entry.getKey(), entry.getValue());
            throw null;
        }
        // The lazy flag is copied so the clone's iterator wraps entries the same way this set's
        // does.
        clone.hasLazyField = this.hasLazyField;
        return clone;
    }

    public final boolean isInitialized() {
        ArrayMap map = this.fields;
        if (map.size > 0) {
            verifyEntry(map.getArrayEntry(0));
            throw null;
        }
        Iterator it = map.getOverflowEntries().iterator();
        if (it.hasNext()) {
            verifyEntry((Map.Entry) it.next());
            throw null;
        }
        // With no array or overflow entries there is nothing to verify, so an empty set counts as
        // initialized.
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        // Checking for the same reference first skips the map comparison when a set is compared
        // with itself.
        if (this == object) {
            return true;
        }
        if (object instanceof FieldSet2) {
            // Only the maps are compared; hasLazyField and isImmutable play no part, so a mutable
            // set and an immutable one with the same entries are equal.
            return this.fields.equals(((FieldSet2) object).fields);
        }
        return false;
    }

    public final Iterator<Map.Entry<T, Object>> iterator() {
        CallbackMapFuture map = this.fields;
        // An empty map returns the shared empty iterator, with no wrapper created.
        if (map.isEmpty()) {
            return Collections.emptyIterator();
        }
        // With lazy fields present, the map's entry iterator is wrapped so that entries pass
        // through LazyField.EntryIterator.
        if (this.hasLazyField) {
            ArrayMap.EntrySet entrySet = (ArrayMap.EntrySet) map.entrySet();
            Iterator it = entrySet.iterator();
            LazyField.EntryIterator entryIterator = new LazyField.EntryIterator<>();
            entryIterator.iterator = it;
            return entryIterator;
        }
        // With no lazy fields, the map's own entry iterator is returned as it is.
        ArrayMap.EntrySet entrySet2 = (ArrayMap.EntrySet) map.entrySet();
        return entrySet2.iterator();
    }

    public final void makeImmutable() {
        // Makes the method idempotent: only the first call does the walk.
        if (this.isImmutable) {
            return;
        }
        CallbackMapFuture map = this.fields;
        int size = map.size;
        // Values in the array slots come first; each GeneratedMessageLite is marked immutable and
        // any other value is left as it is.
        for (int i = 0; i < size; i++) {
            Object value = map.getArrayEntry(i).value;
            if (value instanceof GeneratedMessageLite) {
                ((GeneratedMessageLite) value).markImmutable();
            }
        }
        // Overflow entries get the same treatment, since a value can sit in either part of the
        // map.
        Iterator it = map.getOverflowEntries().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() instanceof GeneratedMessageLite) {
                ((GeneratedMessageLite) entry.getValue()).markImmutable();
            }
        }
        // The map's checkEntries runs after every value is marked and before the flag is set, so
        // isImmutable being true means both steps have finished.
        map.checkEntries();
        this.isImmutable = true;
    }

    public final void mergeEntry(Map.Entry<T, Object> entry) {
        FieldDescriptor descriptor = entry.getKey();
        entry.getValue();
        descriptor.getClass();
        descriptor.getLiteType();
        throw null;
    }

    @Override
    public final int hashCode() {
        // Hashes only the map, matching equals, so sets that are equal share a hash code.
        return this.fields.hashCode();
    }

    public final void setField(T descriptor, Object value) {
        descriptor.getClass();
        descriptor.getClass();
        Charset utf8 = ProtoUtil.UTF8;
        value.getClass();
        throw null;
    }
}
