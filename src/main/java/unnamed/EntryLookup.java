/*
 * Holds a shared ModelHolder and checks whether an owner's entry map contains a long key,
 * returning false when the owner or its map is null.
 */
package unnamed;

public final class EntryLookup {
    public static final ModelHolder instance = new ModelHolder<>(new DefaultValueProvider());

    public static final boolean hasEntry(EntryOwner owner, long key) {
        if (owner != null) {
            LongKeyMap<EntryValue> entries = owner.getEntries();
            if (entries != null) {
                return entries.containsKey(key);
            }
        }
        return false;
    }
}
