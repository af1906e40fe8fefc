package unnamed;

public final class PlaceholderSubclass extends BaseContinuation implements Stateful {

    public PlaceholderSubclass(MessagePrototype message) {
        super(message);
    }

    /**
     * Calling this constructor always throws, so only the message constructor yields an instance.
     */
    public PlaceholderSubclass() {
        super(unreachable());
    }

    // The no-argument constructor always fails before the superclass is initialised.
    private static MessagePrototype unreachable() {
        throw null;
    }
}
