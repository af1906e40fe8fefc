package unnamed;

public final class OutdentAction implements ThunkCallback {

   public final NoteEditor editor;

   public OutdentAction(NoteEditor editor) {
      this.editor = editor;
   }

   @Override
   public Object invoke() {
      editor.scriptRunner.evaluate("window.editorApi.outdent()");
      return UnitValue.UNIT;
   }
}
