/*
 * Listener contract that adds a start callback and the delivery of each ClientEvent.
 */
package unnamed;

public interface ActionListener
extends ClientApi.Listener {
    public void onStart();

    public void onEvent(ClientEvent event);
}
