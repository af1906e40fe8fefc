/*
 * The same protobuf-lite pattern on GeneratedMessageBase. A static block creates and registers one
 * default instance, and dynamicMethod answers integer requests with an initialization flag,
 * RawMessageInfo2 schema info, new instances, a ProxyNode wrapping the default, or the default
 * itself.
 */
package unnamed;

public final class GeneratedProtoMessageB
        extends GeneratedMessageBase
        implements ConfigurableBase {

    private static final GeneratedProtoMessageB DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoConfig config;
    /**
     * text starts non-null, so fresh and default messages never hold null in it.
     */
    private String text = "";

    static {
        // The default instance is assigned before it is registered, so dynamicMethod never returns
        // or wraps a null default.
        GeneratedProtoMessageB instance = new GeneratedProtoMessageB();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(
                GeneratedProtoMessageB.class,
                instance
        );
    }

    public GeneratedProtoMessageB() {
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
        // Example of the shift by one: request 1 returns byte 1, 3 RawMessageInfo2, 4 a new
        // message, 5 a ProxyNode and 6 the default instance; 2 and unknown values give null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                Object[] objects = {"", "", ""};
                RawMessageInfo2 newMessageInfo = new RawMessageInfo2(
                        GeneratedProtoMessageB.DEFAULT_INSTANCE,
                        "",
                        objects
                );
                return newMessageInfo;

            case 3:
                return new GeneratedProtoMessageB();

            case 4:
                return new ProxyNode(GeneratedProtoMessageB.DEFAULT_INSTANCE);

            case 5:
                return GeneratedProtoMessageB.DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
