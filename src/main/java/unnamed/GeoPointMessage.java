/*
 * Lite message for a geo point with a location field. A shared default instance is registered at
 * class load and backs builders and the dispatch method.
 */
package unnamed;

public final class GeoPointMessage extends LiteMessageBase implements Stateful {
    private static final GeoPointMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private GeoLocation location_;
    private double latitudeDegrees_;
    private double longitudeDegrees_;

    static {
        GeoPointMessage geoPointMessage = new GeoPointMessage();
        DEFAULT_INSTANCE = geoPointMessage;
        LiteMessageBase.registerDefaultInstance(GeoPointMessage.class, geoPointMessage);
    }

    public static GeoPointMessageBuilder newBuilder() {
        return (GeoPointMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLocation(GeoPointMessage geoPointMessage, GeoLocation geoLocation) {
        geoPointMessage.location_ = geoLocation;
        // Sets bit 1 of bitField0_ to mark location as present.
        geoPointMessage.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase liteMessageBase) {
        // Dispatches on i - 1: 0 gives byte 1, 2 a schema for the default instance, 3 a new empty
        // message, 4 a builder and 5 the default instance. 1 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new GeoPointMessage();
            case 4:
                return new GeoPointMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
