package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class PromptList extends ProtoLiteMessage<PromptList, PromptList.Builder> implements LiteMessageView {
    private static volatile MessageParser<PromptList> PARSER;
    private static final PromptList DEFAULT_INSTANCE = new PromptList();
    private ProtoInternal.ProtoList<PromptTemplate> prompts_ = (ProtoInternal.ProtoList<PromptTemplate>) (ProtoInternal.ProtoList) ArrayProtoList.EMPTY;
    public static final int PROMPTS_FIELD_NUMBER = 1;

    public static final class Builder extends ProtoLiteMessage.BaseBuilder<PromptList, Builder> {
        public Builder(ProtoLiteMessage message) {
            super(message);
        }
    }

    static {
        ProtoLiteMessage.registerDefault(PromptList.class, DEFAULT_INSTANCE);
    }

    public static PromptList parseFrom(ByteSequence bytes) throws InvalidProtocolBufferException {
        return ProtoLiteMessage.parseMessage(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dispatch(ProtoLiteMessage.Operation operation) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"prompts_", PromptTemplate.class});
            case 3:
                return new PromptList();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<PromptList> parser = PARSER;
                if (parser == null) {
                    synchronized (PromptList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLiteMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Unsupported.fail();
                return null;
        }
    }

    public final ProtoInternal.ProtoList getPromptsList() {
        return prompts_;
    }
}
