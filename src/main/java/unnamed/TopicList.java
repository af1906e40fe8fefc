/*
 * Protocol Buffers lite message with one repeated field, topics, field number 1, holding
 * NoteSyncItem entries. A single default instance is created and registered when the class loads;
 * builders and parsing both start from it. dynamicMethod answers the protobuf runtime's requests
 * for message info, new instances, builders and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TopicList extends GeneratedMessageLite<TopicList, TopicList.Builder> implements MessageLiteOrBuilder {
    private static final TopicList DEFAULT_INSTANCE;
    /**
     * Volatile so the parser created under the lock in dynamicMethod is seen by every thread.
     */
    private static volatile Parser<TopicList> PARSER;
    public static final int TOPICS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared t0q.e list; addAllTopics swaps in a list from n() before appending.
     */
    private Internal.ProtobufList<NoteSyncItem> topics_ = (Internal.ProtobufList<NoteSyncItem>) (Internal.ProtobufList) t0q.e;

    public static final class Builder extends GeneratedMessageLite.Builder<TopicList, Builder> {
        public Builder() {
            super(TopicList.getDefaultInstance());
        }
    }

    static {
        TopicList topicList = new TopicList();
        DEFAULT_INSTANCE = topicList;
        GeneratedMessageLite.registerDefaultInstance(TopicList.class, topicList);
    }

    public static void addAllTopics(TopicList topicList, Iterable iterable) {
        Internal.ProtobufList<NoteSyncItem> topics = topicList.topics_;
        if (!topics.m()) {
            // When m() is false the list is replaced by n(size * 2) first; e.g. 3 topics asks for
            // 6.
            topicList.topics_ = topics.n(topics.size() * 2);
        }
        AbstractMessageLite.addAll(iterable, topicList.topics_);
    }

    public static TopicList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.l();
    }

    public static TopicList parseFrom(ByteString ty) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ty);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke fVar, Object arg0, Object arg1) {
        // Ordinals follow the runtime's MethodToInvoke order. 0 returns 1 because the message has
        // no required fields, 2 describes the topics_ field, and 3 to 6 give a new instance, a
        // builder, the default and the parser.
        switch (fVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"topics_", NoteSyncItem.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TopicList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TopicList> parser = PARSER;
                // Double-checked locking: the lock is taken only when no parser exists yet, and
                // the field is checked again inside it so just one parser is created.
                if (parser == null) {
                    synchronized (TopicList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                w9l.a();
                return null;
        }
    }

    public final int getTopicsCount() {
        return this.topics_.size();
    }

    /**
     * Returns the field itself, so callers see later changes to this message's list.
     */
    public final Internal.ProtobufList getTopicsList() {
        return this.topics_;
    }
}
