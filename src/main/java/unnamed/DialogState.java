/*
 * Snapshot state for a dialog: three optional records plus a visibility flag, which Compose
 * readers observe. The structural equality policy means that setting a value equal to the current
 * one causes no recomposition.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class DialogState {

    public final MutableState firstValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState secondValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState thirdValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Clears only the visibility flag. The three stored records keep their last values.
     */
    public final void hide() {
        this.isVisible.setValue(Boolean.FALSE);
    }

    /**
     * Stores all three records before making the dialog visible, so a reader that reacts to
     * visibility sees the new records.
     */
    public final void show(TodoRecord todoRecord, TodoCardModel todoCardModel, NoteRecord noteRecord) {
        this.firstValue.setValue(todoRecord);
        this.secondValue.setValue(todoCardModel);
        this.thirdValue.setValue(noteRecord);
        this.isVisible.setValue(Boolean.TRUE);
    }
}
