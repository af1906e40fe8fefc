/*
 * A node wrapper with its own identifier, built from the wrapped node's id plus a random UUID. Its
 * adjusted offsets are the delegate's values minus the mutable offset field, normalized through
 * Sentinel. Its size is the adjusted offset at 0.
 */
package unnamed;

import java.util.UUID;

public final class VirtualNode extends NodeWrapper {
    public final String id;
    public int offset;

    public VirtualNode(Node node) {
        super(node);
        this.id = "virtual-" + node.getId() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public final int getSize() {
        return getAdjustedOffset(0);
    }

    @Override
    public final int getAdjustedOffset(int i) {
        return Sentinel.normalize(delegate.getAdjustedOffset(i) - this.offset);
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
