package unnamed;

/**
 * Builder wrapper around a generated message that adds no behaviour of its own.
 */
public final class ExtendedMessageWrapper extends MessageBuilderBase implements MessageAccessor {
    public ExtendedMessageWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
