/*
 * Protobuf lite message with two string fields that start empty and a list field that starts as
 * FieldDefaults.EMPTY; dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRecord extends GeneratedMessageLite implements Stateful {
    private String zbd= "";
    private ReadOnlyList zbe;
    private String zbf;
    private static final ProtoRecord DEFAULT_INSTANCE;

    static {
        // The default instance is created and registered in one step, so the registration and
        // dynamicMethod share the same object.
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE= new ProtoRecord());
    }

    public ProtoRecord() {
        this.zbe= FieldDefaults.EMPTY;
        this.zbf= "";
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Traced by n: 1 returns byte 1, 3 returns the message info, 4 a new instance, 5 a
        // BufferedContinuation over the default instance, and 6 the default instance; 2 and any
        // other value return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoRecord.DEFAULT_INSTANCE;
            }
            case 3: {
                return new ProtoRecord();
            }
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new BufferedContinuation(ProtoRecord.DEFAULT_INSTANCE);
            }
            case 2: {
                return newMessageInfo(ProtoRecord.DEFAULT_INSTANCE, "", new Object[] { "", "", ProtoRecordItem.class, "" });
            }
        }
    }
}
