/*
 * StateComponent that can also report its current ViewState.
 */
package unnamed;

public interface ViewStateProvider extends StateComponent {
  ViewState getViewState();
}
