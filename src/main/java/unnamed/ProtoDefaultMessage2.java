/*
 * Protobuf lite message whose defaults are an empty name and version 93. dispatch answers the
 * runtime's method codes with an initialized flag, message info, a new instance, a factory or the
 * shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoDefaultMessage2 extends GeneratedMessageLite implements Stateful {
    private static final ProtoDefaultMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private SourceInfoType sourceInfo;
    private int flags;
    private java.lang.String name = "";
    private int version = 93;

    @Override
    public final java.lang.Object dispatch(int n, GeneratedMessageLite object) {
        int n2;
        // Codes are shifted down by one. For example, n = 1 gives 0 and reports the message as
        // initialized (1), and any code not matched returns null.
        n2 = n - 1;
        if (n2 == 0) return (byte)1;
        if (n2 == 2) {
            Object[] arrobject = new Object[]{"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", arrobject);
        }
        if (n2 == 3) return new ProtoDefaultMessage2();
        if (n2 == 4) return new ProtoFactory(DEFAULT_INSTANCE);
        if (n2 != 5) return null;
        return DEFAULT_INSTANCE;
    }

    static {
        // Registering at class load lets the runtime find the default instance by class.
        DEFAULT_INSTANCE = new ProtoDefaultMessage2();
        GeneratedMessageLite.registerDefaultInstance(ProtoDefaultMessage2.class, DEFAULT_INSTANCE);
    }
}
