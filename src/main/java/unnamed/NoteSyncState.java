/*
 * Protocol-buffer lite message that holds a note's sync state: a version, a note id and a list of
 * items. Parsing goes through the shared default instance, and the generated-message runtime calls
 * dispatchMethod to get schema info, new instances, builders or the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;

public final class NoteSyncState extends GeneratedMessageLite implements Stateful {
    private static final NoteSyncState DEFAULT_INSTANCE = new NoteSyncState();
    private int bitField0;
    private int version;
    /**
     * A freshly built message starts with an empty note id and the shared empty list, not null.
     */
    private String noteId = "";
    private ReadOnlyList items = FieldDefaults.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(NoteSyncState.class, DEFAULT_INSTANCE);
    }

    public static NoteSyncState parseFrom(byte[] bArr, ExtensionRegistryLite extensionTable) throws ConnectionException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionTable);
    }

    @Override
    public final Object dispatchMethod(int n, GeneratedMessageLite message) {
        // The code is one-based: after subtracting one, 0 returns the byte 1, 2 the schema info, 3
        // a new message, 4 a builder and 5 the default instance, while 1 and any other value
        // return null.
        int n2 = n - 1;
        if (n2 == 0) {
            return (byte) 1;
        }
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new NoteSyncStateBuilder(DEFAULT_INSTANCE);
            }
            return new NoteSyncState();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TextListProto.class});
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final ReadOnlyList getItems() {
        return this.items;
    }
}
