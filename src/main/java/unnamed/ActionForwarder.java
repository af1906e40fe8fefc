package unnamed;

/**
 * Zero-argument function that returns the target's current value on every call.
 */
public final class ActionForwarder implements zah {
    public final RingScope target;

    public ActionForwarder(RingScope target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return this.target.getValue();
    }
}
