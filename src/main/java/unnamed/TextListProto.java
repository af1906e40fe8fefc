/*
 * Protobuf lite message with flags, a list of labels and a text string; one default instance is
 * created and registered when the class loads. dispatchMethod answers the base class's numbered
 * requests.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TextListProto extends GeneratedMessageLite<TextListProto, TextListBuilder> implements Stateful {
    private static final TextListProto DEFAULT_INSTANCE;
    private int flags;
    private ReadOnlyList labels;
    private String text;

    static {
        TextListProto defaultInstance = new TextListProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TextListProto.class, defaultInstance);
    }

    public TextListProto() {
        // Labels start as the shared empty list, so a new message never holds a null list.
        FieldDefaults emptyList = FieldDefaults.EMPTY;
        labels = emptyList;
        text = "";
    }

    @Override
    public final Object dispatchMethod(int methodToDispatch, GeneratedMessageLite arg) {
        // Shifted down by one: 1 gives byte 1, 3 message info over ProtoMessage15 with the default
        // instance, 4 a new message, 5 a builder, and 6 the default. Request 2 and any other
        // number give null.
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fieldInfo = {"", "", ProtoMessage15.class, ""};
                TextListProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new TextListProto();
            case 4:
                return new TextListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
