/*
 * A protobuf-lite message class whose behavior is supplied through dynamicMethod. The static block
 * creates the single default instance and registers it with GeneratedMessageLite. dynamicMethod
 * then answers integer requests with an initialization flag, schema info, new instances, a
 * ProxyNodeA wrapping the default instance, or the default instance itself. The three private
 * fields have no accessors in this class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class GeneratedProtoMessageA
        extends GeneratedMessageLite
        implements Stateful {

    private static final GeneratedProtoMessageA DEFAULT_INSTANCE;
    private int bitField0;
    private FieldValueA firstField;
    private FieldValueB secondField;

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the cases that return or wrap it
        // never see null once the class is initialized.
        GeneratedProtoMessageA instance = new GeneratedProtoMessageA();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                GeneratedProtoMessageA.class,
                instance
        );
    }

    public GeneratedProtoMessageA() {
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Requests are shifted down by one. 1 returns byte 1, 3 builds schema info, 4 a new empty
        // message, 5 a ProxyNodeA on the default instance, and 6 the default instance; 2 and all
        // other values return null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                Object[] objects = {"", "", ""};
                MessageScheme newMessageInfo = new MessageScheme(
                        GeneratedProtoMessageA.DEFAULT_INSTANCE,
                        "",
                        objects
                );
                return newMessageInfo;

            case 3:
                return new GeneratedProtoMessageA();

            case 4:
                return new ProxyNodeA(GeneratedProtoMessageA.DEFAULT_INSTANCE);

            case 5:
                return GeneratedProtoMessageA.DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
