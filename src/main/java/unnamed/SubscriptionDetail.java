/*
 * A protobuf-lite message with five subscription fields: pay type, sign state, product id and two
 * long times. Its static block creates and registers the default instance. The protobuf runtime
 * builds messages, builders and the parser from that instance through dynamicMethod. The getters
 * read the fields the runtime fills.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The subscription message of UserProfileResponse, read by Subscription's constructor. */
public final class SubscriptionDetail extends GeneratedMessageLite<SubscriptionDetail, SubscriptionDetail.Builder> implements MessageLiteOrBuilder {
    private static final SubscriptionDetail DEFAULT_INSTANCE;
    private static volatile Parser<SubscriptionDetail> PARSER = null;
    /**
     * Fields the parsed data leaves out keep these defaults, so the getters return empty strings
     * and zeros, never null.
     */
    private String payType_ = "";
    private int signState_;
    private String productId_ = "";
    private long signedTime_;
    private long deductTime_;

    public static final class Builder extends GeneratedMessageLite.Builder<SubscriptionDetail, Builder> {
        public Builder(SubscriptionDetail defaultInstance) {
            super(defaultInstance);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime maps the schema onto fields through these names, so a field renamed
                // without changing this array would no longer be filled.
                Object[] fieldNames = {"payType_", "signState_", "productId_", "signedTime_", "deductTime_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new SubscriptionDetail();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second read inside the lock keeps two threads from each storing their own
                // parser.
                Parser<SubscriptionDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscriptionDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance must exist before any parse, because dynamicMethod builds its
        // builder and parser from it; registering it lets the runtime find it by class.
        SubscriptionDetail instance = new SubscriptionDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SubscriptionDetail.class, instance);
    }

    public static SubscriptionDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPayType() {
        return this.payType_;
    }

    public final int getSignState() {
        return this.signState_;
    }

    public final String getProductId() {
        return this.productId_;
    }

    public final long getSignedTime() {
        return this.signedTime_;
    }

    public final long getDeductTime() {
        return this.deductTime_;
    }
}
