/*
 * Stores a text string and three ints in fields whose Java names are handed to protobuf-lite,
 * which pairs them with the field numbers to parse and serialize. The runtime reaches the class
 * only through dynamicMethod, which answers each MethodToInvoke with the schema, a new instance, a
 * builder, the shared default instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf-lite message with text, start, end and speaker fields.
 */
public final class TranscriptSegment extends GeneratedMessageLite<TranscriptSegment, TranscriptSegment.Builder> implements MessageLiteOrBuilder {

    /**
     * Tags 1 to 4 belong to text, start, end and speaker; renumbering them breaks compatibility
     * with data already encoded.
     */
    public static final int END_FIELD_NUMBER = 3;
    public static final int SPEAKER_FIELD_NUMBER = 4;
    public static final int START_FIELD_NUMBER = 2;
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Registered with the runtime at class load and used as the base for parsers and builders.
     */
    private static final TranscriptSegment DEFAULT_INSTANCE;
    /**
     * Declared volatile so that a parser published under the lock in case 6 is seen fully built by
     * other threads.
     */
    private static volatile Parser<TranscriptSegment> PARSER;
    private int end_;
    private int speaker_;
    private int start_;
    private String text_;

    static {
        DEFAULT_INSTANCE = new TranscriptSegment();
        GeneratedMessageLite.registerDefaultInstance(TranscriptSegment.class, DEFAULT_INSTANCE);
    }

    public TranscriptSegment() {
        // The string field starts empty rather than null, so getText on a new instance never
        // returns null.
        text_ = "";
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object obj;
        // Cases follow the ordinal order of MethodToInvoke: 0 reports the message as initialized,
        // 1 ignores the memo, 2 builds the message info, 3 makes a new instance, 4 a builder, 5
        // returns the default instance and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                obj = (byte) 1;
                break;
            case 2:
                // These names are looked up on the class, so renaming a field without updating
                // this array breaks parsing.
                Object[] fields = new Object[]{
                        "text_",
                        "start_",
                        "end_",
                        "speaker_"
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new TranscriptSegment();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                // Double-checked locking: the unsynchronized read is the fast path, and the second
                // read under the class lock stops two threads from each creating a parser.
                if (obj == null) {
                    synchronized (TranscriptSegment.class) {
                        obj = PARSER;
                        if (obj == null) {
                            obj = new GeneratedMessageLite.DefaultInstanceBasedParser<TranscriptSegment>(DEFAULT_INSTANCE);
                            PARSER = (Parser<TranscriptSegment>) obj;
                        }
                    }
                }
                break;
            case 1:
                obj = null;
                break;
            default:
                w9l.a();
                return null;
        }
        return obj;
    }

    public final int getEnd() {
        return end_;
    }

    public final int getSpeaker() {
        return speaker_;
    }

    public final int getStart() {
        return start_;
    }

    public final String getText() {
        return text_;
    }

    /**
     * Builds on DEFAULT_INSTANCE and adds no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TranscriptSegment, TranscriptSegment.Builder> {
        public Builder(GeneratedMessageLite message) {
            super(message);
        }
    }
}
