/*
 * Defines storing, looking up as a ProtoList, and removing values keyed by an object together with
 * a long offset.
 */
package unnamed;

public interface MemoryAccessor2 {
    void put(Object obj, long j, Object obj2);

    ProtoUtil.ProtoList lookup(long j, Object obj);

    void remove(long j, Object obj);
}
