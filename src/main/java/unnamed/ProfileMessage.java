/*
 * Protocol-buffer lite message with one field, profile, numbered 1, plus bitField0_. All runtime
 * hooks go through dynamicMethod, which picks by enum ordinal between message info, a new
 * instance, a builder, the shared default instance and a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProfileMessage extends GeneratedMessageLite<ProfileMessage, ProfileMessage.ProfileMessageBuilder> implements ProfileMessageOrBuilder {
    private int bitField0_;
    private static final ProfileMessage DEFAULT_INSTANCE;
    public static final int PROFILE_FIELD_NUMBER = 1;
    private static volatile Parser<ProfileMessage> PARSER;
    private UserProfile profile_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke fVar, Object arg0, Object arg1) {
        // Ordinal 0 returns the byte 1 and ordinal 1 returns null. Ordinal 2 lists the field names
        // bitField0_ and profile_, which must match the fields declared here.
        switch (fVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "profile_"});
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ProfileMessage> protoMessageMarker = PARSER;
                // Double-checked locking: the volatile PARSER is read again inside the class lock,
                // so concurrent first calls create and publish a single parser.
                if (protoMessageMarker == null) {
                    synchronized (ProfileMessage.class) {
                        protoMessageMarker = PARSER;
                        if (protoMessageMarker == null) {
                            protoMessageMarker = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoMessageMarker;
                        }
                    }
                }
                return protoMessageMarker;
            default:
                Unreachable.fail();
                return null;
        }
    }

    public final UserProfile getProfile() {
        // Never returns null: an unset profile reads as UserProfile's default instance.
        return this.profile_ == null ? UserProfile.getDefaultInstance() : this.profile_;
    }

    static {
        // The default instance is created and registered when the class loads, before
        // dynamicMethod or parseProfile can use it.
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    public static ProfileMessage parseProfile(ByteString input) throws InvalidProtocolBufferException {
        // Passes the default instance and the input to GeneratedMessageLite.u and casts its result
        // to ProfileMessage.
        return (ProfileMessage)GeneratedMessageLite.u(DEFAULT_INSTANCE, input);
    }

    public static final class ProfileMessageBuilder extends GeneratedMessageLite.Builder<ProfileMessage, ProfileMessageBuilder> {
        public ProfileMessageBuilder(GeneratedMessageLite message) {
            super(message);
        }
    }
}
