package unnamed;

public final class ProtoDataMessage extends hs00 implements Stateful {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int aGeoLocationAltitude_;
    private int aGeoLocationLatitudeE7_;
    private int aGeoLocationLongitudeE7_;
    private String text_ = "";

    static {
        ProtoDataMessage protoDataMessage = new ProtoDataMessage();
        DEFAULT_INSTANCE = protoDataMessage;
        hs00.k(ProtoDataMessage.class, protoDataMessage);
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance
    @Override
    public final Object o(int i, hs00 arg1) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldValueVerifier.INSTANCE, ""});
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new ProtoDataMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
