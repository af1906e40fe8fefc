/*
 * Paragraph subtype with a ListenerSet. Detaching an item also removes it from that set, and copy,
 * clone and duplicate each return the base copy cast to TrackedItem.
 */
package unnamed;

public final class TrackedItem extends Paragraph {
    public final ListenerSet listeners = new ListenerSet();

    public TrackedItem(ItemOwner itemOwner, ItemKey key) {
        super(itemOwner, null, key);
    }

    @Override
    public final void detach(Detachable item) {
        super.detach(item);
        this.listeners.remove(item);
    }

    @Override
    public final Paragraph copy() {
        return (TrackedItem) super.copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone goes through copy rather than Object.clone.
        return (TrackedItem) super.copy();
    }

    @Override
    public final Detachable duplicate() {
        return (TrackedItem) super.copy();
    }
}
