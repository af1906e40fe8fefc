/*
 * Listener that passes the captured boolean to setValue on each event object, which must be a
 * Receiver.
 */
package unnamed;

public final class BooleanSetterAction implements EventHub.Listener {
    public final boolean value;

    public BooleanSetterAction(boolean z) {
        this.value = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((Receiver) obj).setValue(this.value);
    }
}
