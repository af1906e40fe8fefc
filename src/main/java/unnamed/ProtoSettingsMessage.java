/*
 * Holds a protobuf-lite settings message with an int type, an optional ProtoConfig and a byte
 * payload, all behind a single shared default instance. Static setters change a given message in
 * place. dynamicMethod is the hook the lite runtime calls to create instances, builders, schema
 * info and the parser, and its field names must stay unchanged for the schema.
 */
package unnamed;

import java.util.Objects;

// Fields are looked up by name through the message schema, so their names stay as they are.
public final class ProtoSettingsMessage extends ProtoLiteMessage<ProtoSettingsMessage, ProtoSettingsMessage.ProtoSettingsMessageBuilder> implements ProtoMessageAccess {
    /**
     * This is created lazily in dynamicMethod. It is volatile so that the double-checked locking
     * there publishes a fully built parser to other threads.
     */
    private static volatile ProtoParser<ProtoSettingsMessage> zzd;
    private static final ProtoSettingsMessage zzc = new ProtoSettingsMessage();
    /**
     * This holds presence bits. Bit 1 is set by setConfig, and nothing shown ever clears it.
     */
    private int zze;
    private int zzf;
    private ProtoConfig zzg;
    /**
     * The payload starts as ByteSequence.EMPTY, so getPayload never returns null on a fresh
     * message.
     */
    private ByteSequence zzh = ByteSequence.EMPTY;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoSettingsMessage.class, zzc);
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return zzc;
    }

    public static void setPayload(ProtoSettingsMessage message, LiteralByteSequence payload) {
        // A null payload throws here, before the field changes. Unlike setConfig, this setter sets
        // no presence bit.
        Objects.requireNonNull(payload);
        message.zzh = payload;
    }

    public static void setConfig(ProtoSettingsMessage message, ProtoConfig config) {
        message.zzg = config;
        message.zze |= 1;
    }

    public static ProtoSettingsMessageBuilder newBuilder() {
        return (ProtoSettingsMessageBuilder) zzc.createBuilder();
    }

    public static ProtoSettingsMessage defaultInstance() {
        return zzc;
    }

    public final ProtoConfig getConfig() {
        ProtoConfig config = this.zzg;
        // When no config has been set, callers get ProtoConfig's default instance instead of null.
        return config == null ? ProtoConfig.getDefaultInstance() : config;
    }

    public final ByteSequence getPayload() {
        return zzh;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The operation code is mapped through the ordinals table before the switch runs. Code i
        // reads entry i-1, so a code of 0 throws ArrayIndexOutOfBoundsException.
        switch (PopupController1.ordinals[i - 1]) {
            case 1:
                return new ProtoSettingsMessage();
            case 2:
                return new ProtoSettingsMessageBuilder();
            case 3: {
                Object[] objects = {"", "", "", ""};
                ProtoSettingsMessage defaultInstance = ProtoSettingsMessage.zzc;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 4:
                return zzc;
            case 5:
                ProtoParser<ProtoSettingsMessage> parser = zzd;
                if (parser == null) {
                    // The second null check, made under the class lock, makes sure that only one
                    // parser is ever stored even when several threads race past the first check.
                    synchronized (ProtoSettingsMessage.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new ProtoLiteMessage.DefaultInstanceParser<>();
                            zzd = parser;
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

    public final int getType() {
        return zzf;
    }

    public static final class ProtoSettingsMessageBuilder extends ProtoLiteMessage.Builder<ProtoSettingsMessage, ProtoSettingsMessageBuilder> {
        public ProtoSettingsMessageBuilder() {
            super(ProtoSettingsMessage.defaultInstance());
        }
    }
}
