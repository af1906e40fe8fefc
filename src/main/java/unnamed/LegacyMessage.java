/*
 * Protobuf-lite message carrying a repeated ProtoItem list and a name string. One shared default
 * instance is registered with GeneratedMessageLite at class load. dynamicMethod answers the
 * runtime's requests for new instances, builders, schema info, the default instance and the
 * parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@Deprecated
public final class LegacyMessage extends GeneratedMessageLite<LegacyMessage, LegacyMessage.Builder> implements MessageLiteOrBuilder {
    public static final int DEFAULT_TAG = 0;
    private static final LegacyMessage DEFAULT_INSTANCE;
    /**
     * The list starts as the shared EMPTY_LIST, and name starts as an empty string.
     */
    private Internal.ProtobufList<ProtoItem> items = (Internal.ProtobufList<ProtoItem>) (Internal.ProtobufList) ProtobufUtil.EMPTY_LIST;
    private String name = "";
    private static volatile Parser<LegacyMessage> PARSER;

    static {
        LegacyMessage defaultInstance = new LegacyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LegacyMessage.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The ordinal is shifted by one and looked up in DynamicMethodSwitch.VALUES to pick a
        // case.
        int i = methodToInvoke.ordinal() + 1;
        Object[] objArr;
        switch (DynamicMethodSwitch.VALUES[i - 1]) {
            case 1:
                return new LegacyMessage();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                objArr = new Object[]{"", "", ProtoItem.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<LegacyMessage> parser = PARSER;
                // Double-checked locking: the volatile field lets other threads see a fully built
                // parser, and the second read inside the lock stops two threads from each creating
                // one.
                if (parser == null) {
                    synchronized (LegacyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LegacyMessage, Builder> {
        /**
         * Builders start from the default instance, as case 2 shows.
         */
        public Builder(GeneratedMessageLite message) {
            super(message);
        }
    }
}
