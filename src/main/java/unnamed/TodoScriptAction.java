package unnamed;

import kotlin.Unit;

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
                // The script is a fixed string, and no result of the evaluation is read here; the
                // action just returns Unit.
                editor.jsWebView.evaluate("window.editorApi.todo()");
                return Unit.INSTANCE;
            default:
                ((NoArgFunction) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
