/*
 * Lite protobuf message with boolean, bytes, string, two list, two nested-message and int-list
 * fields, all starting at empty or default values. dispatch answers the protobuf runtime's
 * numbered requests for its initialized flag, schema, new instances, a builder, the default
 * instance and a shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessage4 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private int bitField0;
    private boolean flag_;
    private boolean enabled_;
    private boolean visible_;
    private l310 bytes_ = l310.EMPTY;
    private String name_ = "";
    private ProtoList2 items_ = ProtoArrayList.EMPTY;
    /**
     * Starts out as the very same empty list instance as items_.
     */
    private ProtoList2 otherItems_ = items_;
    private NestedSettings nested_;
    private ConfigSettings config_;
    private IntProtoList map_ = IntArrayProtoList.EMPTY;

    private static final SettingsMessage4 DEFAULT_INSTANCE;
    static {
        SettingsMessage4 defaultInstance = new SettingsMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Reflection switch dispatcher.
    @Override
    public final Object dispatch(int method) {
        // One is subtracted first, so method 1 reaches case 0 and returns the byte 1, method 3
        // reaches the schema case, and method 2 matches no case.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "", "", "", "", "", "", "", FieldValueVerifier.INSTANCE, "", "", "", ""
                        }
                );
            case 3:
                return new SettingsMessage4();
            case 4:
                return new SettingsMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the volatile PARSER is read once without the lock, then read
            // again under the class lock, so only one thread creates the parser and later calls
            // return it without locking.
            case 6: {
                KeyParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    /**
     * Volatile, so a parser published inside the lock is fully visible to threads that read it
     * without the lock.
     */
    private static volatile KeyParser PARSER;
}
