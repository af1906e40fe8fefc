/*
 * Message class with int, boolean, long, enum and string fields; the strings start empty. Its
 * shared default instance is created and registered once in the static initializer. The base class
 * obtains defaults, builders and message info from it through dynamicMethod.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase implements ConfigurableBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int intField1;
    private int intField2;
    private int intField3;
    private boolean booleanField1;
    private boolean booleanField2;
    private boolean booleanField3;
    private boolean booleanField4;
    private long longField;
    private ProtoEnum enumField;
    private String stringField1 = "";
    private String stringField2 = "";
    private String stringField3 = "";

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs at class load, so DEFAULT_INSTANCE is set before any dynamicMethod
        // call can read it.
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // The code is shifted down by one. Code 1 returns the byte 1, 3 a RawMessageInfo2 built on
        // the default instance, 4 a new empty message, 5 a builder and 6 the default instance.
        // Code 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ValueVerifier.INSTANCE, "", "", "", "", ProtoFieldVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
