/*
 * EventHub listener that only casts and null-checks each received Event.
 */
package unnamed;

public final class NullCheckListener implements EventHub.Listener {
    @Override
    public final void invoke(Object event) {
        ((Event) event).getClass();
    }
}
