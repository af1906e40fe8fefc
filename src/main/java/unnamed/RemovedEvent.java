/*
 * Event carrying a removed list entry, printed as Removed[entry].
 */
package unnamed;

public final class RemovedEvent {
    public final ListEntry removed;

    public RemovedEvent(ListEntry entry) {
        this.removed = entry;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.removed + "]";
    }
}
