/*
 * Protobuf-lite message that holds a count, an enabled flag, a scale and a nested ProtoSettings4
 * state. GeneratedMessageLite drives it through dynamicMethod, which hands back the shared default
 * instance, builders and schema info on request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettingsMessage2 extends GeneratedMessageLite implements Stateful {
    private static final ProtoSettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private float scale_;
    private ProtoSettings4 state_;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding one and then subtracting one leaves the switch keyed on the raw ordinal.
        // GET_MEMOIZED_IS_INITIALIZED (0) returns 1, and cases 3, 4, 5 and 2 serve
        // NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE and BUILD_MESSAGE_INFO;
        // SET_MEMOIZED_IS_INITIALIZED and GET_PARSER fall through to null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoSettingsMessage2();
            case 4:
                return new ResultWrapper2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                // newMessageInfo reads these objects together with the info string;
                // ZeroCheckPredicate.INSTANCE is one of them.
                Object[] objArr = {"", "", "", "", ZeroCheckPredicate.INSTANCE, ""};
                ProtoSettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objArr);
            default:
                return null;
        }
    }

    static {
        // The default instance has to exist and be registered before the runtime looks it up by
        // class, and the static block does both on first load.
        ProtoSettingsMessage2 protoSettingsMessage2 = new ProtoSettingsMessage2();
        DEFAULT_INSTANCE = protoSettingsMessage2;
        registerDefaultInstance(ProtoSettingsMessage2.class, protoSettingsMessage2);
    }
}
