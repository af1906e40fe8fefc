/*
 * A protobuf-lite message with state, metadata, config and timestamps submessages and a presence
 * bit field; dynamicMethod answers the runtime's generic requests by ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DataMessage extends GeneratedMessageLite implements Stateful {
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    private int bitField0_;
    private StateMessage state_;
    private MetadataMessage metadata_;
    private ConfigMessage config_;
    private ProtoStringMessage timestamps_;

    static {
        // Registering the default instance in the static block lets the protobuf runtime find it
        // by class before any message is built.
        GeneratedMessageLite.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg2, Object arg1) {
        // Adding one and subtracting it again maps each ordinal straight to its case: 0 reports
        // initialized, 2 builds message info, 3 a new instance, 4 a builder, 5 the shared default;
        // other ordinals give null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new DataMessage();
            case 4:
                return new DataMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
