/*
 * A protobuf-lite message with a single DEFAULT_INSTANCE, registered with GeneratedMessageLite
 * when the class loads. dynamicMethod answers the runtime by MethodToInvoke ordinal, returning the
 * initialized flag, message info, a new instance, a builder, the default instance or a lazily
 * built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int zzb;
    private long zzf;
    private String zze = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // method - 1 equals the ordinal, so each case number is a MethodToInvoke ordinal; ordinal
        // 1 and any above 6 reach default.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // Returns 1 for ordinal 0 whatever the message contents.
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new yw20(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile PARSER is read once without locking; the second read under the
                // class lock stops two threads that both saw null from each building a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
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
                // throw null raises a NullPointerException.
                throw null;
        }
    }
}
