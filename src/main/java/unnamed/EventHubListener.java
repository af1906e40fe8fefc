/*
 * EventHub listener that casts each payload to Event and does nothing more.
 */
package unnamed;

public final class EventHubListener implements EventHub.Listener {
    @Override
    public final void invoke(Object obj) {
        Event event = (Event) obj;
        event.getClass();
    }
}
