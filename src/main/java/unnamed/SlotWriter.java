/*
 * Contract for a keyed slot store: insert, remove, read, step, peek and end-group operations,
 * versioned update recording and a membership test.
 */
package unnamed;

public interface SlotWriter {

    ImmutableByteMap insert(Object inv, Object defn);

    void removeAt(Object blockId);

    Object read(Object stateId);

    ImmutableByteMap nextSlot(Object invocation);

    ImmutableByteMap peek(Object inv);

    ImmutableByteMap endGroup();

    void recordUpdate(int parentVersion, Object key, Object latest);

    boolean contains(Object key);
}
