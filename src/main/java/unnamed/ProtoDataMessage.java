/*
 * Lite protobuf message with three int fields and one string field, registered as its own default
 * instance when the class loads. The protobuf runtime reaches it through dynamicMethod, which
 * returns message info, fresh instances, builders or the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoDataMessage extends GeneratedMessageLite implements Stateful {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int aGeoLocationAltitude_;
    private int aGeoLocationLatitudeE7_;
    private int aGeoLocationLongitudeE7_;
    private String text_ = "";

    static {
        ProtoDataMessage protoDataMessage = new ProtoDataMessage();
        DEFAULT_INSTANCE = protoDataMessage;
        // Registering here lets the runtime find the default instance by class before any message
        // is built or parsed.
        GeneratedMessageLite.registerDefaultInstance(ProtoDataMessage.class, protoDataMessage);
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg1) {
        // Adding one and then subtracting one leaves the raw ordinal as the switch key, so case n
        // matches the enum constant at ordinal n.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                // A byte of 1 reports the message as initialized.
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and any ordinal beyond 5 both return null.
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldValueVerifier.INSTANCE, ""});
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new ProtoDataMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
