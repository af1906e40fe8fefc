package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SyncNoteMessage extends GeneratedMessageLite<SyncNoteMessage, SyncNoteMessage.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 3;
    private static final SyncNoteMessage DEFAULT_INSTANCE;
    public static final int ISDELETED_FIELD_NUMBER = 4;
    /**
     * Created lazily in dynamicMethod; volatile so that a parser published by one thread is fully
     * visible to others.
     */
    private static volatile Parser<SyncNoteMessage> PARSER = null;
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int TODOID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 5;
    private boolean isDeleted_;
    private int version_;
    /**
     * The string fields start empty and never become null, because the setters reject null.
     */
    private String title_ = "";
    private String todoId_ = "";
    private String data_ = "";

    static {
        // The default instance must be registered when the class loads, so the runtime can look it
        // up by class before any builder or parser exists.
        SyncNoteMessage syncNoteMessage = new SyncNoteMessage();
        DEFAULT_INSTANCE = syncNoteMessage;
        GeneratedMessageLite.registerDefaultInstance(SyncNoteMessage.class, syncNoteMessage);
    }

    /**
     * Stores any int without checks.
     */
    public static void setVersion(SyncNoteMessage syncNoteMessage, int i) {
        syncNoteMessage.version_ = i;
    }

    public static SyncNoteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setData(SyncNoteMessage syncNoteMessage, String str) {
        // Both getClass calls throw NullPointerException for a null message or a null string
        // before anything is written.
        syncNoteMessage.getClass();
        str.getClass();
        syncNoteMessage.data_ = str;
    }

    public static void clearIsDeleted(SyncNoteMessage syncNoteMessage) {
        // Resets the flag to its default value, false.
        syncNoteMessage.isDeleted_ = false;
    }

    public static void setTitle(SyncNoteMessage syncNoteMessage, String str) {
        syncNoteMessage.getClass();
        str.getClass();
        syncNoteMessage.title_ = str;
    }

    public static void setTodoId(SyncNoteMessage syncNoteMessage, String str) {
        syncNoteMessage.getClass();
        str.getClass();
        syncNoteMessage.todoId_ = str;
    }

    public final String getData() {
        return this.data_;
    }

    public final String getTodoId() {
        return this.todoId_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static final class Builder extends GeneratedMessageLite.BuilderBase<SyncNoteMessage, Builder> {
        public Builder() {
            super(SyncNoteMessage.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodKind, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the runtime's request kind, each case returning what that
        // request expects.
        switch (methodKind.ordinal()) {
            case 0:
                // Reports the message as always initialized, since it has no required fields.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names must follow the field-number order 1 to 5 for the runtime to map
                // fields correctly.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"title_", "todoId_", "data_", "isDeleted_", "version_"});
            case 3:
                return new SyncNoteMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SyncNoteMessage> protoMessageMarker = PARSER;
                if (protoMessageMarker == null) {
                    // Double-checked locking: PARSER is read again inside the lock, so two threads
                    // racing here still create only one parser.
                    synchronized (SyncNoteMessage.class) {
                        protoMessageMarker = PARSER;
                        if (protoMessageMarker == null) {
                            protoMessageMarker = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoMessageMarker;
                        }
                    }
                }
                return protoMessageMarker;
            default:
                // Any other ordinal goes to ProtoErrors.unsupported.
                ProtoErrors.unsupported();
                return null;
        }
    }
}
