/*
 * Protobuf-lite message with one int field and four float fields. dynamicMethod answers the hooks
 * the protobuf runtime calls by MethodToInvoke ordinal, and the static block registers the shared
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ShapeOptions extends GeneratedMessageLite implements Stateful {

    private static final ShapeOptions DEFAULT_INSTANCE = new ShapeOptions();
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private float zbe;
    private float zbf;
    private float zbg;
    private float zbh;

    static {
        GeneratedMessageLite.registerDefaultInstance(ShapeOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg1) {
        // Adding and then subtracting one leaves the plain ordinal. Ordinal 0 reports the message
        // as initialized, 2 builds the schema info, 3 makes an empty instance, 4 a builder and 5
        // returns the default; other ordinals yield null.
        int method = methodToInvoke.ordinal() + 1;
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", "", "", ""};
            ShapeOptions defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        if (ordinal == 3) {
            return new ShapeOptions();
        }
        if (ordinal != 4) {
            return ordinal != 5 ? null : DEFAULT_INSTANCE;
        }
        return new ShapeOptionsBuilder(DEFAULT_INSTANCE);
    }
}
