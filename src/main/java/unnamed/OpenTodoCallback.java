package unnamed;

public final class OpenTodoCallback implements ThunkCallback {
    public final NoteEditor editor;

    public OpenTodoCallback(NoteEditor noteEditor) {
        this.editor = noteEditor;
    }

    @Override
    public final Object invoke() {
        this.editor.scriptRunner.evaluate("window.editorApi.todo()");
        return UnitValue.UNIT;
    }
}
