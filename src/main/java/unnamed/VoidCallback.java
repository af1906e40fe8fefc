/*
 * Event listener whose only action is a null check that throws on a null event.
 */
package unnamed;

public final class VoidCallback implements EventHub.Listener {
    @Override
    public final void invoke(Object obj) {
        ((Event) obj).getClass();
    }
}
