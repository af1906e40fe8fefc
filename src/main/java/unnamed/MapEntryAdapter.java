/*
 * Adapter through which map fields stored as MapField objects are handled. It sizes them for
 * serialization, merges them, freezes them, creates them, and reads entry metadata from a
 * MapEntryLite.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapEntryAdapter implements MapAdapter {
    @Override
    public final MapEntryLite.Metadata<?, ?> entryMetadata(Object object) {
        return ((MapEntryLite)object).metadata;
    }

    /**
     * Each entry counts as its own length-delimited record: tag size plus the entry's size plus
     * the varint size of that length. For example, field 3 (1-byte tag) with a 5-byte entry adds 1
     * + 5 + 1 = 7.
     */
    @Override
    public final int computeSize(int fieldNumber, Object object, Object object2) {
        int tagSize;
        MapField mapField = (MapField)object;
        MapEntryLite mapEntryLite = (MapEntryLite)object2;
        // An empty map contributes nothing, not even a tag.
        if (mapField.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object k = entry.getKey();
            Object value = entry.getValue();
            // A null mapEntryLite throws NullPointerException only here, so it passes unnoticed
            // while the map is empty.
            mapEntryLite.getClass();
            tagSize = CodedOutputStream.computeTagSize(fieldNumber);
            int entrySize = MapEntryLite.computeSerializedSize(mapEntryLite.metadata, k, value);
            size += tagSize + entrySize + CodedOutputStream.computeUInt32SizeNoTag(entrySize);
        }
        return size;
    }

    @Override
    public final MapField forMutableMapData(Object object) {
        return (MapField)object;
    }

    @Override
    public final MapField forMapData(Object object) {
        return (MapField)object;
    }

    @Override
    public final boolean isImmutable(Object object) {
        return !((MapField) object).isMutable;
    }

    /**
     * Freezes the field in place by clearing isMutable, and returns the same object.
     */
    @Override
    public final Object makeImmutable(Object object) {
        ((MapField)object).isMutable = false;
        return object;
    }

    @Override
    public final MapField mergeFrom(Object object, Object object2) {
        MapField mapField = (MapField)object;
        MapField mapField2 = (MapField)object2;
        // An empty source returns the target unchanged, even when the target is frozen.
        if (mapField2.isEmpty()) {
            return mapField;
        }
        // A frozen target is replaced by a mutable copy, so callers must keep the returned field
        // rather than the one they passed in.
        if (!mapField.isMutable) {
            mapField = mapField.mutableCopy();
        }
        mapField.ensureMutable();
        if (!mapField2.isEmpty()) {
            mapField.putAll(mapField2);
        }
        return mapField;
    }

    @Override
    public final MapField newMapField() {
        // Starts from a mutable copy of the shared EMPTY instance, so EMPTY itself is not modified
        // here.
        return MapField.EMPTY.mutableCopy();
    }
}
