/*
 * When invoked, runs the JavaScript call window.editorApi.heading(2) through the editor's
 * scriptRunner; the heading level is always 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorHeadingAction implements Function0 {
    public final NoteEditor editor;

    public EditorHeadingAction(NoteEditor editor) {
        this.editor = editor;
    }

    @Override
    public Object invoke() {
        editor.scriptRunner.evaluate("window.editorApi.heading(2)");
        return Unit.INSTANCE;
    }
}
