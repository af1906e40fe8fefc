package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A note that the server deleted, as the realtime socket's note messages list it (NotesMessage's
 * notes, NoteSyncManager.syncRemoteDelete): its id, and whether its copy here goes too. Written
 * from those callers as a protobuf-lite message: note_id = 1 (string), delete_locally = 2 (bool).
 */
public final class PendingDelete extends GeneratedMessageLite<PendingDelete, PendingDelete.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<PendingDelete> PARSER;
    private static final PendingDelete DEFAULT_INSTANCE = new PendingDelete();
    private String noteId_ = "";
    private boolean deleteLocally_;

    public static final class Builder extends GeneratedMessageLite.Builder<PendingDelete, Builder> {
        public Builder(PendingDelete message) {
            super(message);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PendingDelete.class, DEFAULT_INSTANCE);
    }

    public final String getNoteId() {
        return noteId_;
    }

    public final boolean getDeleteLocally() {
        return deleteLocally_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007", new Object[]{"noteId_", "deleteLocally_"});
            case 3:
                return new PendingDelete();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PendingDelete> parser = PARSER;
                if (parser == null) {
                    synchronized (PendingDelete.class) {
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
}
