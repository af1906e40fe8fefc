/*
 * Holds one value as a chain of snapshot records, so reads and writes follow Compose's snapshot
 * system. getValue reads the record visible in the current snapshot. setValue writes into an
 * overwritable record under the snapshot lock. mergeRecords decides whether two concurrent writes
 * can be combined. The equivalence policy is consulted on every write and every merge.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/**
 * Snapshot-aware mutable state; a write is skipped when the policy considers the new value
 * equivalent to the current one.
 */
public class MutableStateImpl<T> extends StateObjectImpl implements SnapshotMutableState<T> {
    public final Equivalence<T> policy;
    public ValueRecord<T> firstStateRecord;

    public MutableStateImpl(T value, Equivalence<T> policy) {
        this.policy = policy;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        ValueRecord record = new ValueRecord<>(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 is chained behind the first, so
        // the value is also stored under that id and not only under the current snapshot's id.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new ValueRecord<>(1L, value);
        }
        firstStateRecord = record;
    }

    @Override
    public final Equivalence<T> getPolicy() {
        return policy;
    }

    @Override
    public final void prependStateRecord(TimestampedEvent value) {
        value.getClass();
        this.firstStateRecord = (ValueRecord) value;
    }

    @Override
    public final T getValue() {
        return SnapshotKt.readable(firstStateRecord, this)._value;
    }

    @Override
    public final TimestampedEvent getFirstStateRecord() {
        return firstStateRecord;
    }

    @Override
    public final TimestampedEvent mergeRecords(TimestampedEvent previous, TimestampedEvent current, TimestampedEvent applied) {
        ValueRecord previousRecord = (ValueRecord) previous;
        ValueRecord currentRecord = (ValueRecord) current;
        ValueRecord appliedRecord = (ValueRecord) applied;
        Object currentValue = currentRecord._value;
        Object appliedValue = appliedRecord._value;
        // Concurrent changes merge only when the policy finds the current and applied values
        // equivalent; then current is kept, and otherwise null reports the conflict.
        if (policy.isEquivalent((T) currentValue, (T) appliedValue)) {
            return current;
        }
        return null;
    }

    @Override
    public final void setValue(T value) {
        ValueRecord current = SnapshotKt.current(this.firstStateRecord);
        // An equivalent write returns early, so no record is touched and no write notification is
        // sent.
        if (!policy.isEquivalent((T) current._value, value)) {
            ValueRecord<T> record = this.firstStateRecord;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                ((ValueRecord) SnapshotKt.overwritableRecord(record, this, snapshot, current))._value = value;
            }
            // notifyWrite runs after the lock is released, using the snapshot captured inside the
            // lock.
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + SnapshotKt.current(firstStateRecord)._value + ")@" + hashCode();
    }

    public static final class ValueRecord<T> extends TimestampedEvent {
        public T _value;

        public ValueRecord(long snapshotId, T value) {
            super(snapshotId);
            this._value = value;
        }

        @Override
        public final void link(TimestampedEvent other) {
            other.getClass();
            this._value = (T) ((ValueRecord) other)._value;
        }

        @Override
        public final TimestampedEvent copy() {
            // copy stamps the new record with the current snapshot's id, while copyWithTimestamp
            // takes the id from the caller.
            return new ValueRecord<>(SnapshotKt.currentSnapshot().getId(), _value);
        }

        @Override
        public final TimestampedEvent copyWithTimestamp(long snapshotId) {
            return new ValueRecord<>(snapshotId, _value);
        }
    }
}
