/*
 * Protobuf lite message class that answers the runtime's numbered requests through dynamicMethod.
 * i is shifted down by one before the switch. So i = 1 returns byte 1, i = 3 returns message info
 * built from DEFAULT_INSTANCE, i = 4 a new instance, i = 5 a builder, i = 6 the default instance,
 * and any other value null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage11 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage11 DEFAULT_INSTANCE;
    private ReadOnlyList unknownFields = FieldDefaults.EMPTY;

    static {
        // The default instance is created and registered when the class loads, so it exists before
        // the runtime asks dynamicMethod for it.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage11.class, DEFAULT_INSTANCE = new ProtoMessage11());
    }

    @Override
    public final Object dynamicMethod(final int i, final GeneratedMessageLite defaultInstance) {
        switch (i - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", NestedMessage.class};
                final ProtoMessage11 default_INSTANCE = ProtoMessage11.DEFAULT_INSTANCE;
                return newMessageInfo(default_INSTANCE, "", array);
            }
            case 3: {
                return new ProtoMessage11();
            }
            case 4: {
                return new ProtoBuilder(ProtoMessage11.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage11.DEFAULT_INSTANCE;
            }
        }
    }
}
