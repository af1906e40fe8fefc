/*
 * A protobuf lite message with a count, an optional bounds sub-message and a region byte string. A
 * single default instance is made in the static block and registered with GeneratedMessageLite,
 * and it serves as the prototype for parsing and for builders. invokeMethod answers runtime
 * requests by mapping each method code through RouteInfoSwitchMap. The static setters change an
 * instance in place, and bitFlags tracks whether bounds was set.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoRouteInfo extends GeneratedMessageLite<ProtoRouteInfo, ProtoRouteInfo.Builder> implements LiteMessageOrBuilder {
    private static final ProtoRouteInfo DEFAULT_INSTANCE;
    /**
     * Created lazily in invokeMethod under the class lock. It is volatile so other threads see a
     * fully built parser.
     */
    private static volatile MessageParser<ProtoRouteInfo> PARSER;
    private int bitFlags;
    private int count;
    private BoundsInfo bounds;
    /**
     * Starts as the empty byte string, so an unset region reads as empty rather than null.
     */
    private ByteString2 region = ByteString2.EMPTY;

    static {
        ProtoRouteInfo defaultInstance = new ProtoRouteInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRouteInfo.class, defaultInstance);
    }

    public static ProtoRouteInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser<ProtoRouteInfo> parser() {
        // Gets the parser by asking the default instance through invokeMethod.
        return (MessageParser<ProtoRouteInfo>) DEFAULT_INSTANCE.invokeMethod(7);
    }

    public static ProtoRouteInfo parseFrom(ByteString2 data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setRegion(ProtoRouteInfo protoRouteInfo, ProtoPayload protoPayload) {
        // A null payload throws NullPointerException before the field changes.
        Objects.requireNonNull(protoPayload);
        protoRouteInfo.region = protoPayload;
    }

    public static void setBounds(ProtoRouteInfo protoRouteInfo, BoundsInfo boundsInfo) {
        protoRouteInfo.bounds = boundsInfo;
        // Bit 0 of bitFlags records that bounds has been set.
        protoRouteInfo.bitFlags |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final BoundsInfo getBounds() {
        BoundsInfo boundsInfo = this.bounds;
        // An unset bounds reads as the BoundsInfo default instance instead of null.
        return boundsInfo == null ? BoundsInfo.getDefaultInstance() : boundsInfo;
    }

    public final int getCount() {
        return this.count;
    }

    public final ByteString2 getRegion() {
        return this.region;
    }

    @Override
    public final Object invokeMethod(int i) {
        // Method codes are 1-based: code i reads ORDINALS[i - 1]. A code of 0, or one past the
        // table, throws ArrayIndexOutOfBoundsException.
        switch (RouteInfoSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ProtoRouteInfo();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<ProtoRouteInfo> parser = PARSER;
                // The second read inside the lock keeps two threads that both saw null from each
                // building a parser.
                if (parser == null) {
                    synchronized (ProtoRouteInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                // Any ordinal without a case throws NullPointerException.
                throw null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoRouteInfo, Builder> {
        public Builder() {
            super(ProtoRouteInfo.getDefaultInstance());
        }
    }
}
