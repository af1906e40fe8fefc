/*
 * Protobuf-lite message with four int fields and one string field, backed by a registered default
 * instance and answered through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding then subtracting 1 leaves the switch on the plain ordinal: 0 returns the
        // initialized flag 1, 2 the message info, 3 a new instance, 4 a DefaultInstanceHolder
        // around the default, 5 the default itself; others return null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldKinds.INSTANCE, "", ProtoFieldTypes.INSTANCE, "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
    private int firstField;
    private int secondField;
    private int thirdField;
    private int fourthField;
    private String text = "";
}
