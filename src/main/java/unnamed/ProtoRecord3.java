/*
 * Generated message record with two string fields that start empty and an int bit field. A shared
 * default instance is created and registered with the base class when the class loads.
 */
package unnamed;

public final class ProtoRecord3 extends GeneratedMessageBase implements ConfigurableBase {
    private static final ProtoRecord3 DEFAULT_INSTANCE;
    private int bitField0;
    private String label_ = "";
    private String description_ = "";

    static {
        ProtoRecord3 protoRecord3 = new ProtoRecord3();
        DEFAULT_INSTANCE = protoRecord3;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord3.class, protoRecord3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // The code is shifted down by one before the checks: 1 gives the byte 1, 3 gives the
        // message info, 4 a new empty record, 5 a ConfigurableWrapper around the default, 6 the
        // default itself. Any other code, 2 included, gives null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (ordinal == 3) {
            return new ProtoRecord3();
        }
        if (ordinal == 4) {
            return new ConfigurableWrapper(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
