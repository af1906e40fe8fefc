/*
 * Protocol Buffers lite message with an int revision and two nested messages whose presence is
 * tracked by bits in bitField0_. The static setters write a field and its bit on an existing
 * instance, and the getters never return null for the nested fields. The protobuf runtime drives
 * everything else through dynamicMethod. Keyed by ProtoKindMapping, that method creates instances
 * and builders, supplies message info and the shared default, and lazily builds one parser for all
 * threads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage3 extends GeneratedMessageLite<ConfigMessage3, ConfigMessage3.Builder> implements MessageLiteOrBuilder {
    /**
     * Built lazily by case 5 of dynamicMethod. It is volatile so that the double-checked lock
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<ConfigMessage3> PARSER;
    /**
     * Shared empty instance. It is registered with the runtime at class load and serves as the
     * prototype for parsing, builders and getParserForType.
     */
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    /**
     * Presence bits: 1 marks settings_ as set, 2 marks limits_.
     */
    private int bitField0_;
    private int revision_;
    private eo40 settings_;
    private rw40 limits_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConfigMessage3> parser() {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }

    public static ConfigMessage3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Changes the given message in place rather than building a new one, and ORs in bit 1 so the
     * field counts as present. The limits setter works the same way with bit 2.
     */
    public static void setSettings(ConfigMessage3 configMessage3, eo40 settings) {
        configMessage3.settings_ = settings;
        configMessage3.bitField0_ |= 1;
    }

    public static void setLimits(ConfigMessage3 configMessage3, rw40 limits) {
        configMessage3.limits_ = limits;
        configMessage3.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * An unset field yields eo40.A() instead of null, which hides whether a value was ever set.
     * Only bit 1 of bitField0_ tells that.
     */
    public final eo40 getSettings() {
        eo40 settings = this.settings_;
        return settings == null ? eo40.A() : settings;
    }

    public final rw40 getLimits() {
        rw40 limits = this.limits_;
        return limits == null ? rw40.C() : limits;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding one and then subtracting one leaves the plain ordinal as the index. The
        // ordinalMapping table decides which case each MethodToInvoke reaches.
        int i = methodToInvoke.ordinal() + 1;
        switch (ProtoKindMapping.ordinalMapping[i - 1]) {
            case 1:
                return new ConfigMessage3();
            case 2:
                return new Builder();
            case 3:
                {
                    Object[] objArr = {"", "", "", ""};
                    ConfigMessage3 configMessage3 = DEFAULT_INSTANCE;
                    return newMessageInfo(configMessage3, "", objArr);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // The unlocked read skips the lock once PARSER exists. The second read under
                    // the lock stops two racing threads from each creating and storing a parser.
                    Parser<ConfigMessage3> parser = PARSER;
                    if (parser == null) {
                        Parser newParser;
                        synchronized (ConfigMessage3.class) {
                            newParser = PARSER;
                            if (newParser == null) {
                                newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                            }
                        }
                        return newParser;
                    }
                    return parser;
                }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getRevision() {
        return this.revision_;
    }

    /**
     * Starts from the default instance and adds no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ConfigMessage3, ConfigMessage3.Builder> {
        public Builder() {
            super(ConfigMessage3.getDefaultInstance());
        }
    }
}
