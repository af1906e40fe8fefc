/*
 * Defines a protobuf-lite message with two string fields starting empty and two int fields, one
 * starting at 1. Its default instance is registered so the runtime can find it by class, and
 * dynamicMethod answers the runtime's MethodToInvoke requests.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class StringFieldsMessage extends GeneratedMessageLite implements Stateful {
    private static final StringFieldsMessage DEFAULT_INSTANCE;
    private int zbd;
    private String zbe = "";
    private String zbf = "";
    private int zbg = 1;

    static {
        StringFieldsMessage defaultInstance = new StringFieldsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StringFieldsMessage.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding 1 and then subtracting 1 leaves the ordinal unchanged, so the cases map directly.
        // Case 0 reports the message as initialized, and case 2 builds message info from the
        // default instance and an object table ending in StatusValidator.INSTANCE. Case 3 creates
        // a new message, case 4 wraps the default instance in an ExtendedBinder, and case 5
        // returns the default instance.
        int i = methodToInvoke.ordinal() + 1;
        Object obj;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                obj = new Object[]{"", "", "", "", StatusValidator.INSTANCE};
                StringFieldsMessage defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", (Object[]) obj);
            case 3:
                obj = new StringFieldsMessage();
                return obj;
            case 4:
                obj = new ExtendedBinder(DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = DEFAULT_INSTANCE;
                return obj;
            default:
                return null;
        }
    }
}
