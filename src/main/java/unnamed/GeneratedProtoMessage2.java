/*
 * Protobuf-lite message with no fields of its own, built on a single shared default instance. The
 * runtime calls dispatchMethod with an operation number to get that instance, new instances,
 * builders and schema information.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

@Deprecated
public final class GeneratedProtoMessage2 extends GeneratedMessageLite2 {
    private static final GeneratedProtoMessage2 defaultInstance;
    private int bitField;
    /**
     * Starts at 2, which is neither of the 0 or 1 values the default branch of dispatchMethod
     * writes.
     */
    private byte memoizedIsInitialized = 2;
    private boolean useDefaults = true;

    static {
        GeneratedProtoMessage2 generatedProtoMessage2 = new GeneratedProtoMessage2();
        defaultInstance = generatedProtoMessage2;
        // The default instance has to be registered before the protobuf runtime looks this type
        // up, which the static block does as soon as the class loads.
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoMessage2.class, generatedProtoMessage2);
    }

    @Override
    public final Object dispatchMethod(int methodId, GeneratedMessageLite other) {
        // Operation numbers are shifted down by one, so methodId 1 maps to case 0 and methodId 2,
        // which has no case of its own, goes to the default branch.
        int switchIndex = methodId - 1;
        switch (switchIndex) {
            case 0:
                // Operation 1 returns the cached initialization flag, which is 2 until the default
                // branch has run.
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                // Operation 3 returns schema information tied to the shared default instance.
                Object[] objArr = {"", ""};
                GeneratedProtoMessage2 instance = GeneratedProtoMessage2.defaultInstance;
                return new MessageInfo(instance, "", objArr);
            case 3:
                return new GeneratedProtoMessage2();
            case 4:
                // Operation 5 returns a builder that starts from the default instance.
                return new NewBuilderValue(GeneratedProtoMessage2.defaultInstance);
            case 5:
                return GeneratedProtoMessage2.defaultInstance;
            default:
                // The default branch stores 1 when an object is passed and 0 for null, then
                // returns null.
                memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                break;
        }
        return null;
    }
}
