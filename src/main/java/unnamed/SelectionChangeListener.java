/*
 * Wraps another text field change listener. Before forwarding, it replaces the new value with a
 * selection resolved against the field state, when one exists, and replaces the user input value
 * with the state's own value.
 */
package unnamed;

public final class SelectionChangeListener implements TextFieldEvents.StateChangeListener {
  public final TextFieldEvents.StateChangeListener delegate;
  public final TextFieldState state;

  public SelectionChangeListener(TextFieldEvents.StateChangeListener delegate, TextFieldState state) {
    this.delegate = delegate;
    this.state = state;
  }

  @Override
  public final void onChanged(TextFieldValue newValue, TextFieldValue userInputValue, boolean z) {
    TextFieldState state = this.state;
    TextFieldState.Selection selection =
        TextFieldState.Companion.resolve(newValue, state.c, state.e());
    newValue = selection != null ? selection.value : newValue;
    // The caller's userInputValue is always discarded in favor of state.f().
    userInputValue = state.f();
    this.delegate.onChanged(newValue, userInputValue, z);
  }
}
