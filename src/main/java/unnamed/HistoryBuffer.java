/*
 * Holds two observable stacks for undo and redo history, both empty at construction, with a fixed
 * capacity of 100.
 */
package unnamed;

import kotlin.collections.EmptyList;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class HistoryBuffer<T> {

    public final int capacity = 100;

    /**
     * SnapshotStateList lets Compose readers observe every change to the stack.
     */
    public final SnapshotStateList<T> undoStack;

    public final SnapshotStateList<T> redoStack;

    public HistoryBuffer(int i) {
        SnapshotStateList primary = new SnapshotStateList<>();
        primary.addAll(EmptyList.INSTANCE);
        this.undoStack = primary;
        SnapshotStateList secondary = new SnapshotStateList<>();
        secondary.addAll(EmptyList.INSTANCE);
        this.redoStack = secondary;
    }

}
