/*
 * Deferred task that refreshes one captured list item through its owner's data source.
 */
package unnamed;

public final class BindItemRunnable implements Runnable {
    public final DataSource.Owner this$owner;
    public final ListItem val$item;

    public BindItemRunnable(DataSource.Owner owner, ListItem listItem) {
        this.this$owner = owner;
        this.val$item = listItem;
    }

    @Override
    public final void run() {
        // The source is read when the task runs, not when it is built, so a source assigned to the
        // owner later is the one used.
        DataSource source = this.this$owner.source;
        int title = BuildInfo.value;
        source.refresh(this.val$item);
    }
}
