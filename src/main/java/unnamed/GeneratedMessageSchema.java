/*
 * A protobuf-lite message type whose default instance is registered when the class loads, so the
 * runtime can find it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeneratedMessageSchema extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedMessageSchema DEFAULT_INSTANCE = new GeneratedMessageSchema();
    private os00 fieldInfo = st00.d;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageSchema.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(final int n, final GeneratedMessageLite generatedMessageLite) {
        // The selector is shifted down by one. Selector 1 returns the byte 1, 3 returns schema
        // info, 4 a new instance, 5 a builder and 6 the shared default instance. Any other value,
        // including 2, returns null.
        final int n2 = n - 1;
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        return null;
                    }
                    return GeneratedMessageSchema.DEFAULT_INSTANCE;
                }
                else {
                    return new SchemaBuilder(GeneratedMessageSchema.DEFAULT_INSTANCE);
                }
            }
            else {
                return new GeneratedMessageSchema();
            }
        }
        else {
            final GeneratedMessageSchema default_INSTANCE = GeneratedMessageSchema.DEFAULT_INSTANCE;
            // The schema info is built anew on each call from the default instance and an object
            // array that includes GeneratedMessageData2.class.
            return new tt00(default_INSTANCE, "", new Object[] { "", GeneratedMessageData2.class });
        }
    }
}
