package unnamed;

public final class SelectAllAction implements ThunkCallback {
   public final SelectionManager state;

   public SelectAllAction(SelectionManager state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      TextFieldStateHolder state = this.state.selectionState.textFieldState;
      state.editState.getChangeTracker().clearChanges();
      EditBuffer buffer = state.editState;
      EditBuffers.setSelection(buffer, 0, buffer.text.length());
      TextFieldStateHolder.applyEdit(state, true, UndoBehavior.MergeIfPossible);
      state.setSyncing(true);
      return UnitValue.UNIT;
   }
}
