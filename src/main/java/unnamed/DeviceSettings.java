/*
 * A protobuf-lite message that holds a mode integer and an optional DeviceConfig, with one shared
 * default instance registered when the class loads. Static setters write fields straight onto an
 * instance, and the config getter returns a default in place of null. The protobuf runtime calls
 * dynamicMethod to get new instances, builders, schema info, the default instance and a parser
 * that is created lazily. parseFrom and newBuilder both start from that default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceSettings extends GeneratedMessageLite<DeviceSettings, DeviceSettings.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DeviceSettings> PARSER;
    private static final DeviceSettings DEFAULT_INSTANCE = new DeviceSettings();
    // field names are resolved by the message schema at runtime
    private int zze;
    private int zzf;
    private DeviceConfig zzg;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceSettings.class, DEFAULT_INSTANCE);
    }

    public static void setConfig(DeviceSettings deviceSettings, DeviceConfig deviceConfig) {
        deviceSettings.zzg = deviceConfig;
        // Bit 1 of zze records that zzg was set; setMode stores zzf on its own and leaves zze
        // alone.
        deviceSettings.zze |= 1;
    }

    public static void setMode(DeviceSettings deviceSettings, int mode) {
        deviceSettings.zzf = mode;
    }

    public final DeviceConfig getConfig() {
        DeviceConfig deviceConfig = this.zzg;
        // If no config was stored (zzg is null), the default DeviceConfig is returned, so this
        // getter never returns a null zzg.
        return deviceConfig == null ? DeviceConfig.getDefaultInstance() : deviceConfig;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int i = methodToInvoke.ordinal() + 1;
        // The ordinal is shifted up by one and back down, so the key is
        // ProtoKindMapping.ordinalMapping[ordinal], and that table decides which case runs.
        switch (ProtoKindMapping.ordinalMapping[i - 1]) {
            case 1:
                return new DeviceSettings();
            case 2:
                return new Builder();
            case 3:
                Object[] os = {"", "", ""};
                DeviceSettings defaultInstance = DeviceSettings.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", os);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once, then read again under
                // the class lock, so concurrent first calls publish a single
                // DefaultInstanceBasedParser.
                Parser<DeviceSettings> parser = PARSER;
                if (parser == null) {
                    Parser<DeviceSettings> created;
                    synchronized (DeviceSettings.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            case 6:
                // Returns byte 1 whatever the field values are.
                return (byte) 1;
            default:
                // Any other mapped value ends in a NullPointerException from throw null.
                throw null;
        }
    }

    public final int getMode() {
        return this.zzf;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceSettings, Builder> {
        public Builder() {
            super(DeviceSettings.getDefaultInstance());
        }
    }

    public static DeviceSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceSettings parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The cast relies on the default instance's builder being this Builder type.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
