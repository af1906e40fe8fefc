/*
 * A protobuf lite message holding a repeated list of NoteSyncItem topics in field 1. The static
 * initialiser creates and registers the default instance. parseFrom, the builder and the lazily
 * created parser all start from that instance. dynamicMethod answers the runtime's requests by
 * operation ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TopicList2 extends GeneratedMessageLite<TopicList2, TopicList2.Builder> implements TopicListOrBuilder {
    private static final TopicList2 DEFAULT_INSTANCE;
    private static volatile Parser<TopicList2> PARSER;
    public static final int TOPICS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list, so a new message has zero topics until it is parsed or
     * built.
     */
    private ProtoUtil.ProtoList<NoteSyncItem> topics_ = (ProtoUtil.ProtoList<NoteSyncItem>) (ProtoUtil.ProtoList) ProtoLists.EMPTY_LIST;

    public static final class Builder extends GeneratedMessageLite.Builder<TopicList2, Builder> {
        public Builder(GeneratedMessageLite request) {
            super(request);
        }
    }

    static {
        TopicList2 topicList2 = new TopicList2();
        DEFAULT_INSTANCE = topicList2;
        GeneratedMessageLite.registerDefaultInstance(TopicList2.class, topicList2);
    }

    public static TopicList2 parseFrom(ByteInput byteInput) throws InvalidMessageException {
        // Partial parsing skips the initialisation check on the result.
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, byteInput);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // The name string must match the topics_ field, because the message info refers to
                // fields by name.
                Object[] objects = {"topics_", NoteSyncItem.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TopicList2();
            case 4:
                return new TopicList2.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<TopicList2> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile PARSER is read again under the class
                    // lock, so only one parser is created and stored.
                    synchronized (TopicList2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                ProtoGuard.throwUnreachable();
                return null;
        }
    }

    public final int getTopicsCount() {
        return this.topics_.size();
    }

    public final ProtoUtil.ProtoList getTopicsList() {
        // Returns the internal list itself, not a copy.
        return this.topics_;
    }
}
