/*
 * Supplies bal operations on ImmutableByteMap values that carry a mutable flag. insert builds a
 * new map before writing to a frozen one, read clears the flag to freeze a map, and contains
 * reports whether a map is frozen. The flag therefore decides whether a map may be written in
 * place.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class PersistentMapOps implements bal {

    @Override
    public final void removeAt(Object receiver) {
        ((MapKey) receiver).getClass();
    }

    @Override
    public final ImmutableByteMap insert(Object receiver, Object item) {
        ImmutableByteMap map = (ImmutableByteMap) ((ImmutableByteMap) (ImmutableByteMap) receiver);
        ImmutableByteMap newMap = (ImmutableByteMap) ((ImmutableByteMap) item);
        // An empty item returns the receiver unchanged, without copying or checking it.
        if (!newMap.isEmpty()) {
            // A frozen receiver is not written here; a fresh map or a flagged map built from it
            // takes its place. For example, inserting {b=2} into a frozen {a=1} writes into a new
            // map built from {a=1} and returns that new map.
            if (!map.mutable) {
                if (map.isEmpty()) {
                    map = new ImmutableByteMap<>();
                } else {
                    map = new ImmutableByteMap<>(map);
                    map.mutable = true;
                }
            }
            map.checkMutable();
            if (!newMap.isEmpty()) {
                map.putAll(newMap);
            }
        }
        return map;
    }

    @Override
    public final ImmutableByteMap peek(Object receiver) {
        return (ImmutableByteMap) receiver;
    }

    @Override
    public final Object read(Object receiver) {
        ImmutableByteMap map = (ImmutableByteMap) ((ImmutableByteMap) (ImmutableByteMap) receiver);
        // Clearing the flag freezes the map, so a later insert on it builds a new map instead of
        // changing this one.
        map.mutable = false;
        return map;
    }

    @Override
    public final ImmutableByteMap endGroup() {
        // Starts from EMPTY: a new map when EMPTY has no entries, otherwise a map built from EMPTY
        // and flagged as mutable.
        AbstractMap empty = ImmutableByteMap.EMPTY;
        if (empty.isEmpty()) {
            return new ImmutableByteMap<>();
        }
        ImmutableByteMap map = new ImmutableByteMap<>(empty);
        map.mutable = true;
        return map;
    }

    @Override
    public final ImmutableByteMap nextSlot(Object receiver) {
        return (ImmutableByteMap) receiver;
    }

    @Override
    public final void recordUpdate(int stateMask, Object receiver, Object args) {
        ImmutableByteMap map = (ImmutableByteMap) ((ImmutableByteMap) (ImmutableByteMap) receiver);
        MapKey key = (MapKey) ((MapKey) args);
        if (!map.isEmpty()) {
            for (Object entry : map.entrySet()) {
                Map.Entry mapEntry = (Map.Entry) entry;
                mapEntry.getKey();
                mapEntry.getValue();
                key.getClass();
                jac.N(stateMask);
                throw null;
            }
        }
    }

    @Override
    public final boolean contains(Object receiver) {
        ImmutableByteMap map = (ImmutableByteMap) ((ImmutableByteMap) (ImmutableByteMap) receiver);
        // True once read has frozen the map.
        return !map.mutable;
    }
}
