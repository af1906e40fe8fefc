/*
 * A protobuf-lite message with three int fields, a repeated list and two bit fields. The ints
 * start at 1, 4 and 240, and the list starts empty. The static block registers one shared default
 * instance with the runtime.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto4 extends GeneratedMessageLite implements Stateful {

    private static final SettingsProto4 DEFAULT_INSTANCE;
    private int syncMode_ = 1;
    private int retryCount_ = 4;
    private int maxSize_ = 240;
    private Internal.ProtobufList entries_ = ProtoLists.EMPTY;

    private int bitField0_;
    private int bitField1_;

    static {
        SettingsProto4 settingsProto4 = new SettingsProto4();
        DEFAULT_INSTANCE = settingsProto4;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto4.class, settingsProto4);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding one and subtracting one again leaves the enum ordinal as the switch key.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // Ordinal 0 reports the message as already initialized with the value 1. Ordinal 2
                // builds message info from an eight-entry object array, ordinal 3 creates a fresh
                // instance, ordinal 4 a builder, and ordinal 5 the shared default. Every other
                // ordinal yields null.
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[8];
                objArr[0] = "";
                objArr[1] = "";
                ProtoDefaults verifier = ProtoDefaults.DEFAULT;
                objArr[2] = ProtoEnums.DEFAULT;
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                objArr[7] = verifier;
                return newMessageInfo(SettingsProto4.DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsProto4();
            case 4:
                return new ProtoBuilderBridge(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
