/*
 * Protobuf lite message with a flag, a name string and a list of items, whose dispatch method
 * answers the runtime's numbered requests: initialization status, message info, a new instance, a
 * builder, the default instance and the parser. The default instance is created and registered in
 * the static initializer, before dispatch can hand it out.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage25 extends GeneratedMessage implements DynamicMessage {
    private static volatile KeyParser PARSER;
    private static final ProtoMessage25 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag;
    private String name = "";
    private ProtoList2 items = EmptyList2.INSTANCE;

    @Override
    public final Object dispatch(int i) {
        KeyParser keyParser;
        // Request codes are shifted down by one; for example, code 7 becomes 6 and returns the
        // parser, and code 6 becomes 5 and returns the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            KeyParser keyParser2 = PARSER;
                            // Double-checked locking on the volatile PARSER builds one parser even
                            // when threads race; the second read inside the lock picks up a parser
                            // built meanwhile.
                            if (keyParser2 == null) {
                                synchronized (ProtoMessage25.class) {
                                    keyParser = PARSER;
                                    if (keyParser == null) {
                                        keyParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = keyParser;
                                    }
                                }
                                return keyParser;
                            }
                            return keyParser2;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage25();
            }
            return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RolloutMessage.class, ""});
        }
        return (byte) 1;
    }

    static {
        ProtoMessage25 protoMessage25 = new ProtoMessage25();
        DEFAULT_INSTANCE = protoMessage25;
        GeneratedMessage.registerDefaultInstance(ProtoMessage25.class, protoMessage25);
    }

    public final String getName() {
        return this.name;
    }
}
