/*
 * A protobuf-lite message that carries a user profile: identity strings, timestamps, token
 * counters, membership values, two binding lists, a subscription and a list of plans.
 * GeneratedMessageLite drives it through dynamicMethod, which supplies the reflective field
 * layout, new instances, builders, the default instance and a lazily created parser. The static
 * initializer registers DEFAULT_INSTANCE before any of these can be requested. Getters return
 * stored values directly, except getSubscription, which substitutes the default SubscriptionDetail
 * when none is set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserProfileResponse extends GeneratedMessageLite<UserProfileResponse, UserProfileResponse.Builder> implements MessageLiteOrBuilder {
    /**
     * These are the wire field numbers; the field names passed to newMessageInfo appear in the
     * same ascending order, from uid (1) through plans (28).
     */
    public static final int AVATAR_FIELD_NUMBER = 3;
    public static final int BINDINGS_FIELD_NUMBER = 18;
    public static final int CONNECTS_FIELD_NUMBER = 19;
    public static final int CREATETIME_FIELD_NUMBER = 9;
    public static final int CURRENTPLANID_FIELD_NUMBER = 25;
    /**
     * A shared template instance: it is returned as the default instance and seeds both builders
     * and the parser.
     */
    private static final UserProfileResponse DEFAULT_INSTANCE;
    public static final int EMAIL_FIELD_NUMBER = 4;
    public static final int ISSUBSCRIBED_FIELD_NUMBER = 14;
    public static final int LANGUAGE_FIELD_NUMBER = 6;
    public static final int LASTCREDITTIME_FIELD_NUMBER = 21;
    public static final int LASTCREDITTOKEN_FIELD_NUMBER = 22;
    public static final int LEFTTOKEN_FIELD_NUMBER = 12;
    public static final int LOGINTIME_FIELD_NUMBER = 8;
    public static final int MEMBERENDTIME_FIELD_NUMBER = 17;
    public static final int MEMBERLEVEL_FIELD_NUMBER = 20;
    public static final int MEMBERSHIP_FIELD_NUMBER = 15;
    public static final int MEMBERSTARTTIME_FIELD_NUMBER = 16;
    public static final int MONTHUSAGE_FIELD_NUMBER = 13;
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Created lazily by dynamicMethod case 6. It is volatile so that a parser published under the
     * lock is visible to threads that read it without locking.
     */
    private static volatile Parser<UserProfileResponse> PARSER = null;
    public static final int PAYTYPE_FIELD_NUMBER = 26;
    public static final int PHONE_FIELD_NUMBER = 5;
    public static final int PLANS_FIELD_NUMBER = 28;
    public static final int REGION_FIELD_NUMBER = 7;
    public static final int SCHEMEVERSION_FIELD_NUMBER = 27;
    public static final int SPACESIZE_FIELD_NUMBER = 23;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 24;
    public static final int TOTALTOKEN_FIELD_NUMBER = 10;
    public static final int UID_FIELD_NUMBER = 1;
    public static final int USEDTOKEN_FIELD_NUMBER = 11;
    /**
     * Presence bits; only bit 0 (value 1) is read here, by hasUid.
     */
    private int bitField0_;
    /**
     * Numeric fields start at zero, and isSubscribed_ starts at false, until they are parsed or
     * set.
     */
    private long createTime_;
    private long currentPlanId_;
    private long lastCreditTime_;
    private long lastCreditToken_;
    private long leftToken_;
    private long loginTime_;
    private long memberEndTime_;
    private int memberLevel_;
    private long memberStartTime_;
    private int membership_;
    private long monthUsage_;
    private int schemeVersion_;
    private long spaceSize_;
    /**
     * Null means unset: hasSubscription tests for null, and getSubscription falls back to the
     * default instance.
     */
    private SubscriptionDetail subscription_;
    private long totalToken_;
    private long usedToken_;
    private String uid_ = "";
    private String name_ = "";
    private String avatar_ = "";
    private String email_ = "";
    private String phone_ = "";
    private String language_ = "";
    private String region_ = "";
    private boolean isSubscribed_;
    private Internal.ProtobufList<BindingInfo> bindings_ = emptyProtobufList();
    private Internal.ProtobufList<BindingInfo> connects_ = bindings_;
    private String payType_ = "";
    private Internal.ProtobufList<SubscriptionInfo> plans_ = (Internal.ProtobufList<SubscriptionInfo>) (Internal.ProtobufList) connects_;

    /**
     * A builder seeded with the instance it is given; dynamicMethod case 4 passes
     * DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UserProfileResponse, Builder> {
        public Builder(UserProfileResponse updateRequest) {
            super(updateRequest);
        }
    }

    static {
        // Registration lets GeneratedMessageLite find this instance by class when it builds
        // message info and parsers.
        UserProfileResponse userProfile = new UserProfileResponse();
        DEFAULT_INSTANCE = userProfile;
        GeneratedMessageLite.registerDefaultInstance(UserProfileResponse.class, userProfile);
    }

    public static UserProfileResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getCurrentPlanId() {
        return this.currentPlanId_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final boolean isSubscribed() {
        return this.isSubscribed_;
    }

    public final String getLanguage() {
        return this.language_;
    }

    public final long getLastCreditTime() {
        return this.lastCreditTime_;
    }

    public final long getLastCreditToken() {
        return this.lastCreditToken_;
    }

    public final long getLeftToken() {
        return this.leftToken_;
    }

    public final long getLoginTime() {
        return this.loginTime_;
    }

    public final long getMemberEndTime() {
        return this.memberEndTime_;
    }

    public final long getMemberStartTime() {
        return this.memberStartTime_;
    }

    public final int getMembership() {
        return this.membership_;
    }

    public final long getMonthUsage() {
        return this.monthUsage_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getPayType() {
        return this.payType_;
    }

    public final String getPhone() {
        return this.phone_;
    }

    public final Internal.ProtobufList<SubscriptionInfo> getPlansList() {
        return this.plans_;
    }

    public final String getRegion() {
        return this.region_;
    }

    public final int getSchemeVersion() {
        return this.schemeVersion_;
    }

    public final long getSpaceSize() {
        return this.spaceSize_;
    }

    /**
     * Never returns null, so callers that need to know whether a subscription was present must use
     * hasSubscription.
     */
    public final SubscriptionDetail getSubscription() {
        SubscriptionDetail subscription = this.subscription_;
        if (subscription == null) {
            subscription = SubscriptionDetail.getDefaultInstance();
        }
        return subscription;
    }

    public final long getTotalToken() {
        return this.totalToken_;
    }

    public final String getUid() {
        return this.uid_;
    }

    public final long getUsedToken() {
        return this.usedToken_;
    }

    /**
     * True only when bit 0 of bitField0_ is set; uid is the only field here whose presence is
     * tested through that bitmask.
     */
    public final boolean hasUid() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasSubscription() {
        return this.subscription_ != null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The cases follow MethodToInvoke ordinal order. Case 0 reports the message as always
        // initialized (1), because no required fields are checked, and case 1 ignores the value to
        // memoize.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Field names are resolved by reflection, so renaming a Java field without
                // updating this array breaks parsing. Each repeated message field is followed by
                // its element class.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "uid_", "name_", "avatar_", "email_", "phone_", "language_", "region_", "loginTime_", "createTime_", "totalToken_", "usedToken_", "leftToken_", "monthUsage_", "isSubscribed_", "membership_", "memberStartTime_", "memberEndTime_", "bindings_", BindingInfo.class, "connects_", BindingInfo.class, "memberLevel_", "lastCreditTime_", "lastCreditToken_", "spaceSize_", "subscription_", "currentPlanId_", "payType_", "schemeVersion_", "plans_", SubscriptionInfo.class});
            case 3:
                return new UserProfileResponse();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the field is read once without the lock, then rechecked
                // under the class monitor, so only one parser is created.
                Parser<UserProfileResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfileResponse.class) {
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

    public final String getAvatar() {
        return this.avatar_;
    }

    /**
     * Returns the stored list instance itself; getConnects and getPlansList do the same.
     */
    public final Internal.ProtobufList<BindingInfo> getBindings() {
        return this.bindings_;
    }

    public final Internal.ProtobufList<BindingInfo> getConnects() {
        return this.connects_;
    }

    public final long getCreateTime() {
        return this.createTime_;
    }
}
