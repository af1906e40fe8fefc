/*
 * Listener that only checks that its argument is a non-null Event.
 */
package unnamed;

public final class ClosableCallback implements EventHub.Listener {
    @Override // EventHub.Listener
    public final void invoke(Object obj) {
        ((Event) obj).getClass();
    }
}
