/*
 * Listener that casts each argument to Event and calls getClass on it, so a null or non-Event
 * argument throws.
 */
package unnamed;

public final class ClassRefCheckCallback implements ListenerRegistry.Listener {
    public ClassRefCheckCallback() {
    }

    @Override // unnamed.ListenerRegistry.Listener
    public final void invoke(Object obj) {
        ((Event) obj).getClass();
    }
}
