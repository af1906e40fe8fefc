package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class DialogState {

    public final MutableState firstValue = SnapshotStateKt.create(null);
    public final MutableState secondValue = SnapshotStateKt.create(null);
    public final MutableState thirdValue = SnapshotStateKt.create(null);
    public final MutableState isVisible = SnapshotStateKt.create(Boolean.FALSE);

    public final void hide() {
        this.isVisible.setValue(Boolean.FALSE);
    }

    public final void show(TodoRecord todoRecord, TodoCardModel todoCardModel, NoteRecord noteRecord) {
        this.firstValue.setValue(todoRecord);
        this.secondValue.setValue(todoCardModel);
        this.thirdValue.setValue(noteRecord);
        this.isVisible.setValue(Boolean.TRUE);
    }
}
