/*
 * Protobuf-lite message class with a registered default instance. dynamicMethod answers the
 * runtime's requests by MethodToInvoke ordinal for message info, new instances, builders and the
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class sl00 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created and registered once during class initialization, then returned for the
     * default-instance request and used as the builder's base.
     */
    private static final sl00 zbb;
    private int zbd;
    private int zbf;
    private int zbg;
    private os00 zbe;

    static {
        sl00 instance = new sl00();
        zbb = instance;
        GeneratedMessageLite.registerDefaultInstance(sl00.class, instance);
    }

    public sl00() {
        // zbe starts at st00.d rather than null.
        os00 fieldDefaults = st00.d;
        this.zbe = fieldDefaults;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding and then subtracting 1 cancels out, so the switch runs on the plain ordinal.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                // Ordinal 0 asks for the memoized initialization state; 1 means initialized.
                return ((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(zbb, "", new Object[]{"", "", ql00.class, "", rl00.a, "", nl00.a});
            case 3:
                // Ordinal 3 asks for a fresh mutable instance, built by the public constructor.
                return new sl00();
            case 4:
                // Ordinal 4 asks for a builder, started from the shared default instance.
                return new ol00(zbb);
            case 5:
                return zbb;
            default:
                return null;
        }
    }
}
