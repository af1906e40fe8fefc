/*
 * Callback that asks the editor's script runner to evaluate one fixed script expression and
 * ignores what comes back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorLineInvoker implements Function0 {
    public final NoteEditor editor;

    public EditorLineInvoker(NoteEditor noteEditor) {
        this.editor = noteEditor;
    }

    @Override
    public final Object invoke() {
        this.editor.scriptRunner.evaluate("window.editorApi.line()");
        return Unit.INSTANCE;
    }
}
