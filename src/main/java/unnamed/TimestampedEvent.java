/*
 * An abstract record that carries a long timestamp and a next link, so records can form a singly
 * linked chain. The no-argument constructor stamps each record with the current global snapshot's
 * next timestamp.
 */
package unnamed;

public abstract class TimestampedEvent {
    public long timestamp;
    public TimestampedEvent next;

    public abstract void link(TimestampedEvent value);

    public abstract TimestampedEvent copy();

    public TimestampedEvent(long timestamp2) {
        this.timestamp = timestamp2;
    }

    public TimestampedEvent() {
        this(SnapshotKt.currentGlobalSnapshot().nextTimestamp());
    }

    public TimestampedEvent copyWithTimestamp(long timestamp2) {
        // The copy is stamped and returned, and this record keeps its own timestamp.
        TimestampedEvent value = copy();
        value.timestamp = timestamp2;
        return value;
    }
}
