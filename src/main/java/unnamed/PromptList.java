package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PromptList extends GeneratedMessageLite<PromptList, PromptList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<PromptList> PARSER;
    private static final PromptList DEFAULT_INSTANCE = new PromptList();
    private Internal.ProtobufList<PromptTemplate> prompts_ = emptyProtobufList();
    public static final int PROMPTS_FIELD_NUMBER = 1;

    public static final class Builder extends GeneratedMessageLite.Builder<PromptList, Builder> {
        public Builder(PromptList message) {
            super(message);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PromptList.class, DEFAULT_INSTANCE);
    }

    public static PromptList parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"prompts_", PromptTemplate.class});
            case 3:
                return new PromptList();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PromptList> parser = PARSER;
                if (parser == null) {
                    synchronized (PromptList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final Internal.ProtobufList<PromptTemplate> getPromptsList() {
        return prompts_;
    }
}
