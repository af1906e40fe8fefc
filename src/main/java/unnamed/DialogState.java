package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class DialogState {

    public final MutableState2 firstValue = SnapshotStateKt.create(null);
    public final MutableState2 secondValue = SnapshotStateKt.create(null);
    public final MutableState2 thirdValue = SnapshotStateKt.create(null);
    public final MutableState2 isVisible = SnapshotStateKt.create(Boolean.FALSE);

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
