package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ClientEventMessage extends GeneratedMessageLite<ClientEventMessage, ClientEventMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CLIENTID_FIELD_NUMBER = 2;
    private static final ClientEventMessage DEFAULT_INSTANCE;
    public static final int DATA_FIELD_NUMBER = 6;
    public static final int ERRORMESSAGE_FIELD_NUMBER = 8;
    public static final int ERROR_FIELD_NUMBER = 7;
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    private static volatile Parser<ClientEventMessage> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 5;
    private int error_;
    private long timestamp_;
    private int version_;
    private int messageId_;
    private String clientId_ = "";
    private String requestId_ = "";
    private ByteString data_ = ByteString.EMPTY;
    private String errorMessage_ = "";

    static {
        ClientEventMessage clientEventMessage = new ClientEventMessage();
        DEFAULT_INSTANCE = clientEventMessage;
        GeneratedMessageLite.registerDefaultInstance(ClientEventMessage.class, clientEventMessage);
    }

    public static void setTimestamp(ClientEventMessage clientEventMessage, long j) {
        clientEventMessage.timestamp_ = j;
    }

    public static void setDefaultVersion(ClientEventMessage clientEventMessage) {
        clientEventMessage.version_ = 1;
    }

    public static ClientEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientEventMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static void setClientId(ClientEventMessage clientEventMessage, String str) {
        clientEventMessage.getClass();
        clientEventMessage.clientId_ = str;
    }

    public static void setData(ClientEventMessage clientEventMessage, ByteString byteBlock) {
        clientEventMessage.getClass();
        byteBlock.getClass();
        clientEventMessage.data_ = byteBlock;
    }

    public static void setMessageId(ClientEventMessage clientEventMessage, int i) {
        clientEventMessage.messageId_ = i;
    }

    public static void setRequestId(ClientEventMessage clientEventMessage, String str) {
        clientEventMessage.getClass();
        clientEventMessage.requestId_ = str;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final int getError() {
        return this.error_;
    }

    public final String getErrorMessage() {
        return this.errorMessage_;
    }

    public final int getMessageId() {
        return this.messageId_;
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodKind, Object arg0, Object arg1) {
        int ordinal = methodKind.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return null;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                Parser<ClientEventMessage> protoMessageMarker = PARSER;
                                if (protoMessageMarker == null) {
                                    synchronized (ClientEventMessage.class) {
                                        protoMessageMarker = PARSER;
                                        if (protoMessageMarker == null) {
                                            protoMessageMarker = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                            PARSER = protoMessageMarker;
                                        }
                                    }
                                }
                                return protoMessageMarker;
                            }
                            throw new UnsupportedOperationException();
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder();
                }
                return new ClientEventMessage();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0002\u0005\u0004\u0006\n\u0007\u0004\b\u0208", new Object[]{"messageId_", "clientId_", "requestId_", "timestamp_", "version_", "data_", "error_", "errorMessage_"});
        }
        return (byte) 1;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientEventMessage, Builder> {
        public Builder() {
            super(getDefaultInstance());
        }

        public final Builder setMessageId(int value) {
            copyOnWrite();
            ClientEventMessage.setMessageId(instance, value);
            return this;
        }

        public final Builder setClientId(String value) {
            copyOnWrite();
            ClientEventMessage.setClientId(instance, value);
            return this;
        }

        public final Builder setRequestId(String value) {
            copyOnWrite();
            ClientEventMessage.setRequestId(instance, value);
            return this;
        }

        public final Builder setTimestamp(long value) {
            copyOnWrite();
            ClientEventMessage.setTimestamp(instance, value);
            return this;
        }

        public final Builder setDefaultVersion() {
            copyOnWrite();
            ClientEventMessage.setDefaultVersion(instance);
            return this;
        }

        public final Builder setData(ByteString value) {
            copyOnWrite();
            ClientEventMessage.setData(instance, value);
            return this;
        }
    }
}
