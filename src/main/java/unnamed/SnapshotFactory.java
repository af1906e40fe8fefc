/*
 * Builds a new BillingSnapshot on each call from whatever the loader's load returns at that
 * moment.
 */
package unnamed;

public final class SnapshotFactory {

    public final BillingItemLoader source;

    public SnapshotFactory(BillingItemLoader source) {
        this.source = source;
    }

    public final BillingSnapshot getSnapshot() {
        BillingItems items = this.source.load();
        return new BillingSnapshot(items);
    }
}
