package unnamed;

public final class ProtoDefaultInstance extends LiteMessage implements Stateful {
    private static final ProtoDefaultInstance DEFAULT_INSTANCE;

    private ReadOnlyList unknownFields = FieldDefaults.EMPTY;

    static {
        ProtoDefaultInstance protoDefaultInstance = new ProtoDefaultInstance();
        DEFAULT_INSTANCE = protoDefaultInstance;
        LiteMessage.registerDefaultInstance(ProtoDefaultInstance.class, protoDefaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
            case 3:
                return new ProtoDefaultInstance();
            case 4:
                return new ExtendedHandle(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
