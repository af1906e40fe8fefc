/*
 * Protobuf-lite message type whose dispatchMethod hands the runtime its default instance, new
 * instances, builders and schema info, selected by a method code.
 */
package unnamed;

public final class ProtoLiteImpl extends GeneratedMessageBase implements ConfigurableBase {
    /**
     * Shared default, registered with the base class when the class loads.
     */
    private static final ProtoLiteImpl DEFAULT_INSTANCE = new ProtoLiteImpl();
    private int bitField0;
    private boolean enabled = true;
    private boolean hasFlag;
    private String description = "";
    private String label = "";
    private int count;
    private int mode;
    private int limit;
    private int offset;
    private int levelCode;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoLiteImpl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageBase arg) {
        // The code minus one picks the case: code 1 gives byte 1, 3 the message info built over
        // the default and the validator table, 4 a fresh instance, 5 a builder seeded with the
        // default, and 6 the default itself; 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectFields = new Object[]{"", "", "", ZeroOrOneValidator.INSTANCE, "", "", ValidStatusCodes.INSTANCE, "", EnumValidator.INSTANCE, "", EnumValidator.INSTANCE, "", EnumValidator.INSTANCE, "", ""};
                ProtoLiteImpl defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objectFields);
            case 3:
                return new ProtoLiteImpl();
            case 4:
                return new ProtoLiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
