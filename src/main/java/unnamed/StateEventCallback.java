/*
 * Callback interface that receives each StateHolder.Event.
 */
package unnamed;

@StableMarker
public interface StateEventCallback {
  void onStateEvent(StateHolder.Event event);
}
