package unnamed;

public final class PlaceholderSpan extends MessageBuilderBase implements Stateful {
    public PlaceholderSpan() {
        super(failConstruction());
    }

    public PlaceholderSpan(MessageBase message) {
        super(message);
    }

    // The no-argument constructor always fails with a NullPointerException.
    private static MessageBase failConstruction() {
        throw null;
    }
}
