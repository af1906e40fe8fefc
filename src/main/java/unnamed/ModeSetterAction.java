/*
 * Listener that forwards its stored mode value to each receiver's onModeChanged; receivers must be
 * PlayerEvents.Receiver.
 */
package unnamed;

public final class ModeSetterAction implements EventHub.Listener {
    public final int value;

    public ModeSetterAction(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object receiver) {
        int value = this.value;
        ((PlayerEvents.Receiver) receiver).onModeChanged(value);
    }
}
