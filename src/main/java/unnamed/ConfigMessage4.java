/*
 * Protocol buffer lite message holding a bit field, a float that defaults to 50.0 and an int that
 * defaults to 1. The static block creates one default instance and registers it. dynamicMethod
 * then answers the runtime's requests by switching on the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessage4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField0_;
    private float threshold_ = 50.0F;
    private int mode_ = 1;

    static {
        ConfigMessage4 instance = new ConfigMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, instance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding 1 and then subtracting 1 leaves the ordinal unchanged. In protobuf-lite order, 0
        // reports the memoized initialized state as 1 and 2 builds message info against the
        // default instance. 3 makes a new instance, 4 an l700 builder seeded with the default, and
        // 5 returns the default. Every other ordinal returns null.
        int method = methodToInvoke.ordinal() + 1;
        int fields = method - 1;
        switch (fields) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = new Object[]{"", "", ""};
                ConfigMessage4 defaultInstance = ConfigMessage4.DEFAULT_INSTANCE;
                return newMessageInfo(
                        defaultInstance,
                        "",
                        args
                );
            case 3:
                return new ConfigMessage4();
            case 4:
                return new l700(
                        ConfigMessage4.DEFAULT_INSTANCE
                );
            case 5:
                return ConfigMessage4.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
