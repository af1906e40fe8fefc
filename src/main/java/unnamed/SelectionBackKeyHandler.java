/*
 * Handles key events while the edit state is Selection. A back key (code 4) whose action type is 1
 * clears the host's selection and returns true. Every other event returns false, so it passes on.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class SelectionBackKeyHandler implements Function1 {
  public final EditStateHolder selectionState;

  public final SelectionHost navigator;

  @Override
  public final Object invoke(Object obj) {
    boolean handled;
    boolean z = true;
    KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
    TextFieldEditState textFieldEditStateValue = this.selectionState.getState();
    if (textFieldEditStateValue != TextFieldEditState.Selection || keyEvent.getKeyCode() != 4 || KeyEventHelper.actionType(keyEvent) != 1) {
      z = false;
    } else {
      this.navigator.setSelection(null);
    }
    handled = z;
    return handled;
  }

  public SelectionBackKeyHandler(EditStateHolder editStateHolder, SelectionHost selectionHost) {
    this.selectionState = editStateHolder;
    this.navigator = selectionHost;
  }
}
