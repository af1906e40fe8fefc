package unnamed;

public final class EditorLineInvoker implements ThunkCallback {
    public final NoteEditor editor;

    public EditorLineInvoker(NoteEditor noteEditor) {
        this.editor = noteEditor;
    }

    @Override
    public final Object invoke() {
        this.editor.scriptRunner.evaluate("window.editorApi.line()");
        return UnitValue.UNIT;
    }
}
