/*
 * Listener whose only effect is checking that the value is a non-null Event.
 */
package unnamed;

public final class EventConsumer implements EventHub.Listener {
    @Override
    public final void invoke(Object obj) {
        ((Event) obj).getClass();
    }
}
