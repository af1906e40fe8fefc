/*
 * The select-all command for a Compose text field. It clears tracked changes, selects the whole
 * buffer, commits the edit with merge-if-possible undo, and marks the state as syncing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.text.selection.SelectionManager;

public final class SelectAllAction implements Function0 {
   public final SelectionManager state;

   public SelectAllAction(SelectionManager state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      TextFieldStateHolder state = this.state.selectionState.textFieldState;
      state.editState.getChangeTracker().clearChanges();
      EditBuffer buffer = state.editState;
      // The selection runs from 0 to the text length; for example, a 5-char text selects [0, 5).
      EditBuffers.setSelection(buffer, 0, buffer.text.length());
      TextFieldStateHolder.applyEdit(state, true, UndoBehavior.MergeIfPossible);
      state.setSyncing(true);
      return Unit.INSTANCE;
   }
}
