/*
 * Event-hub listener that casts its argument to a PlayerEvents receiver and passes it the stored
 * boolean through onFlagChanged.
 */
package unnamed;

public final class BooleanCallbackInvoker implements EventHub.Listener {
    public final boolean value;

    public BooleanCallbackInvoker(boolean value) {
        this.value = value;
    }

    @Override public void invoke(Object all) {
        boolean value = this.value;
        ((PlayerEvents.Receiver) all).onFlagChanged(value);
    }
}
