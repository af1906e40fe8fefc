/*
 * Hash key that pairs an object, compared by reference, with an int slot. Two keys match only when
 * they hold the very same ProtoMessageWriter instance and the same slot.
 */
package unnamed;

public final class IdentityKey2 {
    public final Object key;
    public final int slot;

    public IdentityKey2(int i, ProtoMessageWriter protoMessageWriter) {
        this.key = protoMessageWriter;
        this.slot = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey2)) {
            return false;
        }
        IdentityKey2 identityKey2 = (IdentityKey2) obj;
        return this.key == identityKey2.key && this.slot == identityKey2.slot;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash so it stays consistent with the reference equality above. For
        // example, identity hash 3 and slot 2 give 196607, and larger products wrap silently in
        // int arithmetic.
        return (System.identityHashCode(this.key) * 65535) + this.slot;
    }
}
