package unnamed;

public final class BindingInfo extends UpdateRequest<BindingInfo, BindingInfo.Builder> implements ProtoMessageView {
    public static final int BINDTIME_FIELD_NUMBER = 4;
    private static final BindingInfo DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile ProtoMessageMarker<BindingInfo> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private long bindTime_;
    private String type_ = "";
    private String identifier_ = "";
    private String name_ = "";

    public static final class Builder extends UpdateRequest.BaseBuilder<BindingInfo, Builder> {
        public Builder(UpdateRequest defaultInstance) {
            super(defaultInstance);
        }
    }

    @Override
    public final Object dynamicMethod(UpdateRequest.Operation operation) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"type_", "identifier_", "name_", "bindTime_"};
                BindingInfo defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fieldNames);
            case 3:
                return new BindingInfo();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoMessageMarker<BindingInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BindingInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new UpdateRequest.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Switches.unexpectedCase();
                return null;
        }
    }

    static {
        BindingInfo instance = new BindingInfo();
        DEFAULT_INSTANCE = instance;
        UpdateRequest.registerDefaultInstance(BindingInfo.class, instance);
    }

    public final String getType() {
        return this.type_;
    }

    public final String getIdentifier() {
        return this.identifier_;
    }

    public final String getName() {
        return this.name_;
    }

    public final long getBindTime() {
        return this.bindTime_;
    }
}
