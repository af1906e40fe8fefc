/*
 * A generated message type with version, metadata and title fields and a bit field. It answers the
 * base class's numbered requests through dispatchMethod: 1 returns the byte 1, 3 returns the
 * message info, 4 returns a new instance, 5 returns a WrapperResponseBody around the default
 * instance, and 6 returns the default instance. Any other number returns null.
 */
package unnamed;

public final class MetadataRecord extends GeneratedMessageLite3 implements MessageLiteDispatch {
    /**
     * Shared default instance, also used as the base of the message info and of the wrapper.
     */
    private static final MetadataRecord DEFAULT_INSTANCE = new MetadataRecord();
    private int bitField0_;
    private int version_;
    private ProtoMessage19 metadata_;
    private String title_ = "";

    static {
        // Registers the default instance with the base class when the class loads, before any
        // dispatch call.
        GeneratedMessageLite3.k(MetadataRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int j, GeneratedMessageLite3 generatedMessageLite3) {
        // The default branch is placed before case 3, but the switch still matches 3 to its own
        // case.
        switch(j) {
            case 0x1: {
                return (byte)1;
            }
            case 0x4: {
                return new MetadataRecord();
            }
            case 0x5: {
                return new WrapperResponseBody(DEFAULT_INSTANCE);
            }
            case 0x6: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
            case 0x3: {
                RawMessageInfo2 messageInfo = new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                return messageInfo;
            }
        }
    }
}
