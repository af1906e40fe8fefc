/*
 * Event listener that casts each received object to Event, which throws for other types, and does
 * nothing else.
 */
package unnamed;

public final class NoOpCallback implements EventHub.Listener {
    @Override
    public final void onEvent(final Object obj, final Session session) {
        final Event event = (Event) obj;
    }
}
