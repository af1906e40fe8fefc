/*
 * Holds the snapshot state of a draggable component that rests on discrete anchor positions: the
 * current and target anchor values, the offset, the velocity and the anchor set itself. The
 * constructor installs the given anchors. Then, if the drag mutex can be taken without waiting, it
 * snaps the offset to the Closed anchor's position and sets both current and target to Closed.
 * coerceOffset adds a drag delta to the offset and clamps the sum between the anchors' minimum and
 * maximum positions. getOffset will not hand back the NaN that marks an offset not yet placed.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class AnchoredState<T> {
    public final DragTracker anchorsHolder;
    public final MutableState anchorsRef;
    public final Mutex3 dragMutex;
    public final FloatHolder offset;
    public final LazyHolder anchorsState;
    public final MutableState currentValue;
    public final MutableState targetValue;
    public final FloatHolder velocity;
    public final OffsetUpdater offsetUpdater;
    public final MutableState errorState;

    public AnchoredState() {
        throw null;
    }

    public AnchoredState(AnchorsValue anchorsValue) {
        this.anchorsHolder = new DragTracker();
        this.dragMutex = new Mutex3();
        AnchoredDragState anchoredDragState = AnchoredDragState.Closed;
        this.currentValue = SnapshotStateKt.mutableStateOf(anchoredDragState, SnapshotStateKt.structuralEqualityPolicy());
        this.targetValue = SnapshotStateKt.mutableStateOf(anchoredDragState, SnapshotStateKt.structuralEqualityPolicy());
        this.anchorsState = SnapshotStateKt.derivedState(new AnchorsSupplier(this, 0));
        // NaN marks the offset as unplaced until an anchor position is written into it.
        // coerceOffset treats that state as 0, and getOffset reports an error if it is read in
        // that state.
        this.offset = new FloatHolder(Float.NaN);
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.DEFAULT;
        SnapshotStateKt.derivedStateWithPolicy(new AnchorsObserver(this, 0), policy);
        this.velocity = new FloatHolder(0.0f);
        this.errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Starts as an empty key set with no positions, so the state is readable at once. The
        // constructor replaces it with the caller's anchors before any position lookup.
        this.anchorsRef = SnapshotStateKt.mutableStateOf(new AnchorsValue<>(EmptyKeys.INSTANCE, new float[0]), SnapshotStateKt.structuralEqualityPolicy());
        this.offsetUpdater = new OffsetUpdater((AnchoredState<Object>) this);
        this.anchorsRef.setValue(anchorsValue);
        Mutex4 mutex = this.dragMutex.mutex;
        // tryLock takes the mutex only when no drag holds it. The initial snap runs under the lock
        // so it cannot interleave with a drag, and it is skipped entirely if the lock is busy.
        if (mutex.tryLock(null)) {
            try {
                float position = getAnchors().positionOf((T) anchoredDragState);
                // A NaN position means Closed has no position among the anchors. The offset is
                // then left as it is, but current and target are still set to Closed.
                if (!Float.isNaN(position)) {
                    this.offsetUpdater.update(position, 0.0f);
                    this.errorState.setValue(null);
                }
                setCurrent((T) anchoredDragState);
                this.targetValue.setValue(anchoredDragState);
            } finally {
                mutex.unlock(null);
            }
            return;
        }
    }

    public final AnchorsHolder<T> getAnchors() {
        return (AnchorsHolder) this.anchorsRef.getValue();
    }

    public final float coerceOffset(float f) {
        FloatHolder holder = this.offset;
        // Example: with offset 10, a delta of 25 and anchors spanning 0 to 30, the sum 35 is
        // clamped to 30. With an unset offset the same delta gives 25.
        float floatValue = (Float.isNaN(holder.getFloatValue()) ? 0.0f : holder.getFloatValue()) + f;
        return MathUtils.coerceIn(floatValue, getAnchors().minPosition(), getAnchors().maxPosition());
    }

    public final float getOffset() {
        FloatHolder holder = this.offset;
        if (Float.isNaN(holder.getFloatValue())) {
            // The offset stays NaN until an anchor position is applied, so any read made before
            // that point reaches this error.
            Errors.illegalState("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?");
        }
        return holder.getFloatValue();
    }

    public final void setCurrent(T t) {
        this.currentValue.setValue(t);
    }
}
