/*
 * A protobuf-lite message with two int fields and three string fields. It registers one shared
 * default instance at class load and answers the runtime's requests through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PreferenceMessage extends GeneratedMessageLite implements Stateful {
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private int zbg;
    private String zbe = "";
    private String zbf = "";
    private String zbh = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object hs, Object arg1) {
        // The +1 and -1 cancel, so the switch is on the ordinal. Ordinal 0 returns 1
        // (initialized), 3 a new instance, 4 a StateWrapper and 5 the default; 1 and any other
        // ordinal return null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new PreferenceMessage();
            case 4:
                return new StateWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
