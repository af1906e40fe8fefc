package unnamed;

/**
 * A listener that only checks that its argument is a non-null Event.
 */
public final class TypeCheckListener implements EventHub.Listener {
    @Override
    public final void invoke(Object obj) {
        ((Event) obj).getClass();
    }
}
