/*
 * Protocol-buffer lite message with one int field and two double fields. Its shared default
 * instance is registered with the runtime when the class loads, and the runtime then drives the
 * class through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PointMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PointMessage defaultInstance = new PointMessage();
    // Message fields, accessed by the protobuf runtime.
    private int zbd;
    private double zbe;
    private double zbf;

    static {
        GeneratedMessageLite.registerDefaultInstance(PointMessage.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding and then subtracting 1 leaves the plain ordinal. Ordinals 0 and 1 handle the
        // memoized-initialized flag: 0 reports initialized and 1 stores nothing. Ordinal 2 builds
        // the message info, 3 creates a new instance, 4 returns an eo00 builder over the default
        // instance, and 5 returns the default instance.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                PointMessage defaultValue = defaultInstance;
                return newMessageInfo(defaultValue, "", objects);
            case 3:
                return new PointMessage();
            case 4:
                return new eo00(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
