/*
 * Protobuf-lite message with one shared default instance, which the static initializer registers
 * so the runtime can find it by class. dynamicMethod answers the runtime's requests: it reports
 * the message as initialized, builds the schema info from the default instance, and creates new
 * instances, builders or the default instance on demand.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage10 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private int zbe;
    private ProtoMessage1 zbf;
    private ProtoMessage2 zbg;
    private ProtoMessage3 zbh;
    private ProtoMessage4 zbi;
    private ProtoMessage5 zbj;
    private ProtoMessageLite2 zbk;
    private ProtoMessage6 zbl;
    private ProtoMessageFactory zbm;
    private ProtoSubMessage zbn;
    private ProtoMessage7 zbo;
    private ProtoMessage7 zbp;
    private ProtoMessage7 zbq;
    private boolean zbr;
    private ProtoMessage8 zbs;
    private boolean zbu;
    private ProtoMessage9 zbv;
    private TextPayloadMessage zbw;
    /**
     * zbt starts at -1, while every other field keeps its Java default.
     */
    private int zbt = -1;

    static {
        ProtoMessage10 defaultInstance = new ProtoMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage10.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object hs, Object arg1) {
        // Adding one and then subtracting one cancels out, so the switch keys on the plain
        // ordinal.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                // The memoized is-initialized query is answered with 1, meaning initialized, so no
                // required-field check runs.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ProtoDefaults.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                ProtoMessage10 defaultInstance = DEFAULT_INSTANCE;
                // The schema info ties the field array to the default instance.
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage10();
            case 4:
                // Each builder starts from the shared default instance.
                return new ProtoMessage10Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other request, including setting the memoized flag and asking for a
                // parser, gets null.
                return null;
        }
    }
}
