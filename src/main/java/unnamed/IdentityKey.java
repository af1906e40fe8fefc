/*
 * Map key that pairs a node, compared by reference, with an index. Two keys are equal only when
 * they hold the same node instance and the same index, so equal-looking but distinct nodes stay
 * separate.
 */
package unnamed;

public final class IdentityKey {
    public final Object target;
    public final int index;

    public IdentityKey(int index, ProtoMessage8 node) {
        this.target = node;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) return false;
        IdentityKey that = (IdentityKey) other;
        return this.target == that.target && this.index == that.index;
    }

    @Override
    public final int hashCode() {
        // Scales the node's identity hash by 65535 and adds the index, which matches the
        // identity-based equals. Overflow simply wraps.
        return System.identityHashCode(target) * 65535 + index;
    }
}
