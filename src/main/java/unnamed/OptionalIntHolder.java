package unnamed;

public final class OptionalIntHolder extends MessageBuilder implements DynamicMessage {
    public OptionalIntHolder() {
        super(unavailable());
    }

    public final void setIndex(int i) {
        // Runs before the cast and the write, so the message is prepared before it changes.
        prepareWrite();
        ((IndexMessage) this.message).setIndex(i);
    }

    public OptionalIntHolder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    // The no-argument constructor always fails before the builder is set up.
    private static GeneratedMessage unavailable() {
        throw null;
    }
}
