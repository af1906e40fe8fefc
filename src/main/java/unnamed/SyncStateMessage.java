/*
 * Protobuf-lite message with flags, a timestamp and an item list. A single shared default instance
 * is created and registered with the runtime when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SyncStateMessage extends GeneratedMessageLite implements Stateful {
    private static final SyncStateMessage DEFAULT_INSTANCE;
    private int flags;
    private long timestamp;
    private ReadOnlyList items = FieldDefaults.EMPTY;

    static {
        DEFAULT_INSTANCE = new SyncStateMessage();
        GeneratedMessageLite.registerDefaultInstance(SyncStateMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        int i = methodToInvoke.ordinal() + 1;
        // The request kind arrives one-based.
        switch (i - 1) {
            case 0:
                // Reports the message as already initialized, so the runtime does no
                // required-field checks.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[] {"", "", ""};
                SyncStateMessage defaultInstance = DEFAULT_INSTANCE;
                // The message info describes the message's fields to the runtime, which uses it to
                // parse and serialize.
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                // A new mutable message for the runtime to fill while parsing; builders instead
                // start from the shared default.
                return new SyncStateMessage();
            case 4:
                return new SyncStateMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
