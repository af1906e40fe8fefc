package unnamed;

public final class DismissCallback3 implements ThunkCallback {
   public final TextEditorState state;

   public DismissCallback3(TextEditorState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setSource(null);
      return UnitValue.UNIT;
   }
}
