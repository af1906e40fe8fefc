/*
 * Protobuf-lite message with a single list field and one shared default instance, registered when
 * the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage9 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private ReadOnlyList fields = FieldDefaults.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE = new ProtoMessage9());
    }
    
    @Override
    public final Object o(final int n, final GeneratedMessageLite generatedMessageLite) {
        // The id is shifted down by one: n=1 returns byte 1, n=3 the message info, n=4 a fresh
        // instance, n=5 a builder on the default instance and n=6 the default itself; n=2 and any
        // other id return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new DefaultMessageBuilder(ProtoMessage9.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage9.DEFAULT_INSTANCE;
            }
            case 3: {
                return new ProtoMessage9();
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(ProtoMessage9.DEFAULT_INSTANCE, "", new Object[] { "", RangeSettingsMessage.class });
            }
        }
    }
}
