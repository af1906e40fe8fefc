/*
 * Protobuf-lite message with five fields: name (1), topicId (2), data (3), isDeleted (4) and
 * version (5). Static setters write straight into a given instance, and dynamicMethod answers the
 * runtime's requests for the default instance, builder, schema and parser. The shared default
 * instance is registered once, when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NoteSyncItem extends GeneratedMessageLite<NoteSyncItem, NoteSyncItem.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * Created and registered in the static block. newBuilder and Builder both start from it.
     */
    private static final NoteSyncItem DEFAULT_INSTANCE;
    public static final int ISDELETED_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * volatile so that the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser.
     */
    private static volatile Parser<NoteSyncItem> PARSER = null;
    public static final int TOPICID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 5;
    private boolean isDeleted_;
    private int version_;
    /**
     * String fields start as "" and never become null, because the setters reject null.
     */
    private String name_ = "";
    private String topicId_ = "";
    private String data_ = "";


    static {
        NoteSyncItem noteSyncItem = new NoteSyncItem();
        DEFAULT_INSTANCE = noteSyncItem;
        GeneratedMessageLite.registerDefaultInstance(NoteSyncItem.class, noteSyncItem);
    }

    /**
     * These static setters change the passed message in place and do not go through a builder.
     */
    public static void setVersion(NoteSyncItem NoteSyncItem, int i) {
        NoteSyncItem.version_ = i;
    }

    public static NoteSyncItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NoteSyncItem.Builder newBuilder() {
        return (NoteSyncItem.Builder) DEFAULT_INSTANCE.l();
    }

    public static void setData(NoteSyncItem NoteSyncItem, String str) {
        // Each getClass() call throws NullPointerException for a null message or string before
        // anything is assigned.
        NoteSyncItem.getClass();
        str.getClass();
        NoteSyncItem.data_ = str;
    }

    public static void clearIsDeleted(NoteSyncItem NoteSyncItem) {
        // Resets the flag to false, its proto default.
        NoteSyncItem.isDeleted_ = false;
    }

    public static void setName(NoteSyncItem NoteSyncItem, String str) {
        NoteSyncItem.getClass();
        str.getClass();
        NoteSyncItem.name_ = str;
    }

    public static void setTopicId(NoteSyncItem NoteSyncItem, String str) {
        NoteSyncItem.getClass();
        str.getClass();
        NoteSyncItem.topicId_ = str;
    }

    public final String getData() {
        return this.data_;
    }

    public final String getTopicId() {
        return this.topicId_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: memoized-initialized get and set,
        // message info, new instance, new builder, default instance and parser. The message has no
        // required fields, so it always reports itself as initialized, and the set request is
        // ignored.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names must match the Java field names exactly and be listed in field-number
                // order, because the runtime reads the fields by these names.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "topicId_", "data_", "isDeleted_", "version_"});
            case 3:
                return new NoteSyncItem();
            case 4:
                return new NoteSyncItem.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NoteSyncItem> parser = PARSER;
                // Double-checked locking, so at most one parser is created even when several
                // threads ask at once.
                if (parser == null) {
                    synchronized (NoteSyncItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return PARSER;
            default:
                // Any other ordinal goes to MessageInvokeErrors.fail, and null is returned only if
                // that call returns.
                MessageInvokeErrors.fail();
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoteSyncItem, Builder> {
        /**
         * Starts from the shared default instance.
         */
        public Builder() {
            super(NoteSyncItem.getDefaultInstance());
        }
    }
}
