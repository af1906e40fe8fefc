package unnamed;

public final class EditorLineAction implements ThunkCallback {
    public final NoteEditor editor;

    public EditorLineAction(NoteEditor noteEditor) {
        this.editor = noteEditor;
    }

    @Override
    public final Object invoke() {
        this.editor.scriptRunner.evaluate("window.editorApi.line()");
        return UnitValue.UNIT;
    }
}
