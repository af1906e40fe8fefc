package unnamed;

public final class EditorHeadingAction implements ThunkCallback {
    public final NoteEditor editor;

    public EditorHeadingAction(NoteEditor editor) {
        this.editor = editor;
    }

    @Override
    public Object invoke() {
        // The script string must match a function that the page exposes on window.editorApi.
        editor.scriptRunner.evaluate("window.editorApi.heading(2)");
        return UnitValue.UNIT;
    }
}
