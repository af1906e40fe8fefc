package unnamed;

public final class DialogState {

    public final MutableState2 firstValue = StateFactory.create(null);
    public final MutableState2 secondValue = StateFactory.create(null);
    public final MutableState2 thirdValue = StateFactory.create(null);
    public final MutableState2 isVisible = StateFactory.create(Boolean.FALSE);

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
