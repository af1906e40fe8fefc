package unnamed;

public final class LiteMessageBase extends LiteMessageBuilder {
    public LiteMessageBase(hs00 generatedMessageLite) {
        super(generatedMessageLite);
    }
}
