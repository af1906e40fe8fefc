/*
 * Protobuf lite message with a flags word and two string fields that default to empty. A single
 * default instance is created and registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class StringPairMessage3 extends GeneratedMessageLite implements Stateful {
    private static final StringPairMessage3 DEFAULT_INSTANCE;
    private int flags;
    private String name_ = "";
    private String value_ = "";

    static {
        StringPairMessage3 instance = new StringPairMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage3.class, instance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite other) {
        // Dispatches on the code minus one: 0 returns 1, 2 the message info, 3 a new message, 4 a
        // builder over the default instance, 5 the default instance, and any other code returns
        // null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new StringPairMessage3Builder(DEFAULT_INSTANCE);
                    }
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new StringPairMessage3();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
