/*
 * Protobuf lite message with two string fields, both starting empty, plus a bit field. The runtime
 * calls dispatch to get its services, and DEFAULT_INSTANCE is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class StringPairMessage extends GeneratedMessageLite implements MessageMarker {
    private static volatile KeyParser PARSER;
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
    private int bitField;
    private String firstValue = "";
    private String secondValue = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Maps methodToInvoke minus one to a service: 0 reports initialized as 1, 2 gives the schema
     * info, 3 a new instance, 4 a builder, 5 the shared default and 6 the parser.
     */
    @Override
    public final Object dispatch(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking. PARSER is volatile, so
                // a thread reading it outside the lock sees a fully built instance.
                KeyParser parser = PARSER;
                if (parser == null) {
                    KeyParser created;
                    synchronized (StringPairMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
        }
    }

    public final String getFirstValue() {
        return this.firstValue;
    }
}
