/*
 * Protobuf lite message holding a string value and an optional ProtoConfig submessage. setConfig
 * records that config is present in bit 0 of bitField0; value has no presence bit. The lite
 * runtime reaches building, parsing and default-instance lookup through dynamicMethod.
 * dynamicMethod maps the requested operation through ProtoKindMapping.ordinalMapping to one of six
 * cases.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoConfigMessage extends GeneratedMessageLite<ProtoConfigMessage, ProtoConfigMessage.Builder> implements MessageLiteOrBuilder {
    private int bitField0;
    private ProtoConfig config;
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser<ProtoConfigMessage> PARSER;
    private String value = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoConfigMessage, Builder> {

        public Builder() {
            super(ProtoConfigMessage.getDefaultInstance());
        }
    }

    static {
        // The default instance is created and registered when the class loads, before any parse or
        // builder call can use it.
        DEFAULT_INSTANCE = new ProtoConfigMessage();
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfigMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfigMessage parseFrom(ByteString2 byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void setValue(ProtoConfigMessage protoConfigMessage, String val) {
        // A null value throws NullPointerException and leaves the field untouched.
        Objects.requireNonNull(val);
        protoConfigMessage.value = val;
    }

    public static void setConfig(ProtoConfigMessage protoConfigMessage, ProtoConfig config) {
        Objects.requireNonNull(config);
        protoConfigMessage.config = config;
        protoConfigMessage.bitField0 |= 1;
    }

    public static Builder newBuilder() {
        // Builders start from the shared default instance.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getValue() {
        return value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding 1 and then subtracting 1 leaves the index equal to the ordinal; for example,
        // ordinal 0 reads ordinalMapping[0].
        int switchCase = methodToInvoke.ordinal() + 1;
        switch (ProtoKindMapping.ordinalMapping[switchCase - 1]) {
            case 1:
                return new ProtoConfigMessage();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile, so the unlocked read sees a fully built parser; the re-read
                // under the lock keeps two threads from each installing one.
                Parser<ProtoConfigMessage> parser = PARSER;
                if (parser == null) {
                    // slow path: create the parser once under the class lock
                    Parser newParser;
                    synchronized (ProtoConfigMessage.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                // An operation with no mapped case throws NullPointerException.
                throw null;
        }
    }

    public final ProtoConfig getConfig() {
        ProtoConfig config = this.config;
        // An unset config reads as ProtoConfig's default instance, never null.
        return config == null ? ProtoConfig.getDefaultInstance() : config;
    }
}
