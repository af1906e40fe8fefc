package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenTodoCallback implements Function0 {
    public final NoteEditor editor;

    public OpenTodoCallback(NoteEditor noteEditor) {
        this.editor = noteEditor;
    }

    @Override
    public final Object invoke() {
        this.editor.scriptRunner.evaluate("window.editorApi.todo()");
        return Unit.INSTANCE;
    }
}
