/*
 * Protocol buffer lite message with a live session id as field 1, a state string as field 2 and a
 * boolean flag as field 3. The runtime drives creation, parsing and building through
 * dynamicMethod, keyed by method ordinal. The default instance registered at class load is the
 * prototype for each of these. Its getters expose the parsed values read-only.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LiveSessionState extends GeneratedMessageLite<LiveSessionState, LiveSessionState.Builder> implements ProtoMessage {
    public static final int CAPTRANSLATE_FIELD_NUMBER = 3;
    public static final int LIVESESSIONID_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 2;
    /**
     * Created lazily on first request. volatile makes the published parser visible to other
     * threads.
     */
    private static volatile Parser<LiveSessionState> PARSER;
    private static final LiveSessionState DEFAULT_INSTANCE = new LiveSessionState();
    private int bitField0_;
    private boolean capTranslate_;
    /**
     * Unset strings read as empty, so the getters on a fresh message return "" rather than null.
     */
    private String liveSessionId_ = "";
    private String state_ = "";

    static {
        // Registration lets the runtime look up this prototype by class when parsing or building.
        registerDefaultInstance(LiveSessionState.class, DEFAULT_INSTANCE);
    }

    public static LiveSessionState parseFrom(ProtoInput input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the ordinal order of the runtime's MethodToInvoke enum.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as initialized, since it declares no required fields.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names the backing fields, presence bits first, for the runtime's schema.
                Object[] objArr = {"bitField0_", "liveSessionId_", "state_", "capTranslate_"};
                MessageInfo messageInfo = newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                return messageInfo;
            case 3:
                return new LiveSessionState();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LiveSessionState> protoMessageMarker = PARSER;
                if (protoMessageMarker == null) {
                    // Double-checked locking, so concurrent first calls still build only one
                    // parser.
                    synchronized (LiveSessionState.class) {
                        protoMessageMarker = PARSER;
                        if (protoMessageMarker == null) {
                            protoMessageMarker = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoMessageMarker;
                        }
                    }
                }
                return protoMessageMarker;
            default:
                // Any other ordinal is reported as unsupported; the null return follows that call.
                ProtoErrors.unsupported();
                return null;
        }
    }

    public final boolean getCapTranslate() {
        return this.capTranslate_;
    }

    public final String getLiveSessionId() {
        return this.liveSessionId_;
    }

    public final String getState() {
        return this.state_;
    }

    /**
     * Builder seeded from the default instance, adding no members of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LiveSessionState, LiveSessionState.Builder> {
        public Builder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
