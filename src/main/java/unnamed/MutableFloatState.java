/*
 * Float-valued state object that keeps its value in a chain of FloatStateRecord entries starting
 * at head. Reads pass head and this object to l3v helpers and take x from the record they return.
 * Writes return early when the stored float already equals the new one.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.snapshots.Snapshot;

public class MutableFloatState extends StateObject implements FloatState, FloatStateSource<Float> {
    public FloatStateRecord head;

    @Override
    public final Equivalence<Float> a() {
        return StructuralEqualityPolicy.d;
    }

    @Override
    public final void c(TimestampedEvent record) {
        this.head = (FloatStateRecord) record;
    }

    @Override
    public final float getFloatValue() {
        return ((FloatStateRecord) l3v.t(this.head, this)).x;
    }

    @Override
    public final TimestampedEvent h() {
        return this.head;
    }

    @Override
    public final TimestampedEvent p(TimestampedEvent previous, TimestampedEvent current, TimestampedEvent applied) {
        FloatStateRecord currentRecord = (FloatStateRecord) current;
        FloatStateRecord appliedRecord = (FloatStateRecord) applied;
        // Merge rule: current is returned only when both records hold an identical float, and null
        // otherwise. Because NaN never equals itself, two NaN records give null, while 0.0f and
        // -0.0f compare equal and give current.
        if (currentRecord.x == appliedRecord.x) {
            return current;
        }
        return null;
    }

    @Override
    public final void setFloatValue(float value) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) l3v.h(this.head);
        // The early exit uses ==, so writing the value already stored does nothing, but writing
        // NaN always goes ahead because NaN == NaN is false.
        if (floatStateRecord.x == value) {
            return;
        }
        FloatStateRecord headRecord = this.head;
        Snapshot snapshot;
        // The writable record is fetched and its x assigned while l3v.c is held; l3v.n is called
        // with that same snapshot only after the lock is released.
        synchronized (l3v.c) {
            snapshot = l3v.j();
            FloatStateRecord writableRecord = (FloatStateRecord) l3v.o(headRecord, this, snapshot, floatStateRecord);
            writableRecord.x = value;
            Unit unitValue = Unit.INSTANCE;
        }
        l3v.n(snapshot, this);
    }

    @Override
    public final String toString() {
        // Prints, for example, MutableFloatState(value=1.5)@ followed by the identity hash code.
        return "MutableFloatState(value=" + ((FloatStateRecord) l3v.h(this.head)).x + ")@" + hashCode();
    }

    public static final class FloatStateRecord extends TimestampedEvent {
        public float x;

        public FloatStateRecord(long snapshotId, float x) {
            super(snapshotId);
            this.x = x;
        }

        @Override
        public final void link(TimestampedEvent value) {
            this.x = ((FloatStateRecord) value).x;
        }

        @Override
        public final TimestampedEvent copy() {
            return copyWithTimestamp(l3v.j().g());
        }

        /**
         * A copy keeps the float and takes only the given snapshot id; copy() gets that id from
         * l3v.j().g().
         */
        @Override
        public final TimestampedEvent copyWithTimestamp(long snapshotId) {
            return new FloatStateRecord(snapshotId, this.x);
        }
    }
}
