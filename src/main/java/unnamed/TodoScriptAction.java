package unnamed;

public final class TodoScriptAction implements NoArgFunction {
    public final int kind;
    public final Object target;

    public TodoScriptAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                NoteEditor editor = (NoteEditor) obj;
                editor.jsWebView.evaluate("window.editorApi.todo()");
                return UnitValue.INSTANCE;
            default:
                ((NoArgFunction) obj).invoke();
                return UnitValue.INSTANCE;
        }
    }
}
