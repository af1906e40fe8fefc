/*
 * An event listener that only casts its argument to Event and calls getClass, so a null or wrongly
 * typed argument throws.
 */
package unnamed;

public final class ObjectGetClassInvoker implements EventHub.Listener {
    @Override
    public final void invoke(Object obj) {
        ((Event) obj).getClass();
    }
}
