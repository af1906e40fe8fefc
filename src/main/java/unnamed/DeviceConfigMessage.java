/*
 * Protobuf-lite message with three int fields (format, mode and level) and a presence bit field.
 * The static block registers the default instance with GeneratedMessageLite when the class loads.
 * After that, dynamicMethod answers the runtime's requests for the parser, default instance,
 * builder, new instance and message info. The three getters turn the stored numbers into values of
 * 1 or more, with 1 as the fallback.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared default instance; it also seeds every builder and the cached parser.
     */
    private static final DeviceConfigMessage defaultInstance;
    /**
     * Built lazily on the first GET_PARSER request. The field is volatile, so a parser assigned
     * inside the lock is seen by threads that read it without locking.
     */
    private static volatile KeyParser parserCache;
    private int bitField0_;
    private int format_;
    private int level_;
    private int mode_;

    static {
        DeviceConfigMessage deviceConfig = new DeviceConfigMessage();
        defaultInstance = deviceConfig;
        GeneratedMessageLite.registerDefaultInstance(DeviceConfigMessage.class, deviceConfig);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding one and then subtracting one cancel out, so the switch is keyed on the plain
        // ordinal of MethodToInvoke (for example GET_PARSER = 6 and GET_DEFAULT_INSTANCE = 5).
        int i = methodToInvoke.ordinal() + 1;
        Object obj;

        int method = i - 1;
        switch (method) {
            // Double-checked locking: the field is read again inside the lock, so two racing
            // callers still create only one DefaultInstanceBasedParser.
            case 6: {
                KeyParser parser = DeviceConfigMessage.parserCache;
                if (parser == null) {
                    synchronized (DeviceConfigMessage.class) {
                        parser = DeviceConfigMessage.parserCache;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DeviceConfigMessage.defaultInstance);
                            DeviceConfigMessage.parserCache = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return DeviceConfigMessage.defaultInstance;
            }
            case 4: {
                return new DeviceConfigBuilder(DeviceConfigMessage.defaultInstance);
            }
            case 3: {
                return new DeviceConfigMessage();
            }
            // BUILD_MESSAGE_INFO: newMessageInfo pairs this object array, which interleaves
            // entries with the enum verifiers, with the info string to describe the fields.
            case 2: {
                obj = new Object[]{
                        "",
                        "", FormatVerifier.INSTANCE, "", ProtoEnumVerifier.INSTANCE, "", LevelVerifier.INSTANCE
                };

                return newMessageInfo(DeviceConfigMessage.defaultInstance, "", obj);
            }

            // GET_MEMOIZED_IS_INITIALIZED always reports 1 (initialized).
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    /**
     * A result of 0 from EnumNumbers.forNumber is replaced by 1, so this getter never returns 0;
     * any other result is returned unchanged.
     */
    public final int getFormatOrDefault() {
        int number = EnumNumbers.forNumber(format_);
        if (number == 0) {
            return 1;
        }
        return number;
    }

    /**
     * A stored 0, 1 or 2 maps to 1, 2 or 3. Any other number keeps the initial 1; for example,
     * mode_ = 7 returns 1.
     */
    public final int getModeOrDefault() {
        byte b = 1;
        switch (mode_) {
            case 0 -> b = 1;
            case 1 -> b = 2;
            case 2 -> b = 3;
        }
        int fallback = 1;
        if (b == 0) {
            return fallback;
        } else {
            return b;
        }
    }

    /**
     * Uses the same mapping as the mode getter: level_ = 2 gives 3, and an unknown level_ gives 1.
     */
    public final int getLevelOrDefault() {
        byte b = 1;

        switch (level_) {
            case 0: {
                b = 1;
                break;
            }
            case 1: {
                b = 2;
                break;
            }
            case 2: {
                b = 3;
                break;
            }
        }
        int fallback = 1;
        if (b == 0) {
            return fallback;
        } else {
            return b;
        }
    }
}
