/*
 * A protocol-buffers lite message with three int and four float fields; dynamicMethod answers the
 * runtime's requests for schema, new instances, builders and the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingConfig2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final TimingConfig2 DEFAULT_INSTANCE = new TimingConfig2();

    // Field names are kept because the message schema refers to them by name.
    private int zbd;

    private float zbe;

    private float zbf;

    private float zbg;

    private int zbi;

    private float zbj;

    /**
     * Every new instance, DEFAULT_INSTANCE included, starts with zbh at 15000, while the other
     * fields start at zero.
     */
    private int zbh = 15000;

    static {
        GeneratedMessageLite.registerDefaultInstance(TimingConfig2.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // index equals the MethodToInvoke ordinal. 0 (GET_MEMOIZED_IS_INITIALIZED) returns 1, 2
        // builds message info, 3 returns a new message, 4 returns a syz builder over the default
        // and 5 returns the default; ordinal 1 and any later one return null.
        int method = methodToInvoke.ordinal() + 1;
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return TimingConfig2.DEFAULT_INSTANCE;
                    }
                    return new syz(TimingConfig2.DEFAULT_INSTANCE);
                }
                return new TimingConfig2();
            }
            // newMessageInfo reads this array together with the info string, so each entry must
            // stay at its position, with tyz.a at 5 and uyz.a at 7.
            Object[] objects = new Object[9];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            uyz verifier = uyz.a;
            objects[5] = tyz.a;
            objects[6] = "";
            objects[7] = verifier;
            objects[8] = "";
            TimingConfig2 defaultInstance = TimingConfig2.DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
