/*
 * Action that has the note editor's script runner evaluate the outdent call on the web editor API,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutdentAction implements Function0 {

   public final NoteEditor editor;

   public OutdentAction(NoteEditor editor) {
      this.editor = editor;
   }

   @Override
   public Object invoke() {
      editor.scriptRunner.evaluate("window.editorApi.outdent()");
      return Unit.INSTANCE;
   }
}
