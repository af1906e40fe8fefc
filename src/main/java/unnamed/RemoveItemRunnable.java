/*
 * Wraps the removal of one item from its owner's items collection as a Runnable, so the removal
 * happens only when run is called.
 */
package unnamed;

public final class RemoveItemRunnable implements Runnable {
    public final ItemRegistry owner;
    public final RegistryItem item;

    public RemoveItemRunnable(ItemRegistry owner, RegistryItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.items.remove(this.item);
    }
}
