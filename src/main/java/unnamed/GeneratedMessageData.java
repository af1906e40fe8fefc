/*
 * A protobuf lite message that holds a state code, a payload and a repeated item list. The runtime
 * calls dispatchMethod with numbered requests, and it returns the memoized initialization flag,
 * the message info, a new instance, a builder or the default instance, or it stores the flag. The
 * static initializer creates one default instance and registers it with GeneratedMessageBase.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class GeneratedMessageData extends GeneratedMessageBase implements ConfigurableBase {
    private static final GeneratedMessageData DEFAULT_INSTANCE;

    static {
        GeneratedMessageData generatedMessageData = new GeneratedMessageData();
        DEFAULT_INSTANCE = generatedMessageData;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessageData.class, generatedMessageData);
    }

    private byte memoizedIsInitialized;
    private int bitField;
    private int state;
    private Payload payload;
    private Internal.ProtobufList items;

    public GeneratedMessageData() {
        // Starts at 2, which differs from the 0 or 1 that the default branch of dispatchMethod
        // stores.
        this.memoizedIsInitialized = (byte) 2;
        this.items = ProtoLists.EMPTY;
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessageBase va) {
        // Cases are offset by one. An i of 1 returns the flag, 3 the message info, 4 a fresh
        // instance, 5 a builder and 6 the default instance; any other i, such as 2, stores 1 if va
        // is non-null and 0 otherwise.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] va2 = new Object[]{"", "", FieldInfos.INSTANCE, "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", va2);
            case 3:
                return new GeneratedMessageData();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (va == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                memoizedIsInitialized = (byte) i;
                return null;
        }
    }

    public final Internal.ProtobufList getItems() {
        return this.items;
    }

    /**
     * @return the stored state as 1, 2 or 3; unrecognised values map to 1
     */
    public final int getStatus() {
        int statusCode;
        int i = this.state;
        // Example: state 0 gives 1, 1 gives 2 and 2 gives 3, while 7 becomes 0 here and is then
        // returned as 1.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    statusCode = 0;
                } else {
                    statusCode = 3;
                }
            } else {
                statusCode = 2;
            }
        } else {
            statusCode = 1;
        }

        if (statusCode == 0) {
            return 1;
        } else {
            return statusCode;
        }
    }
}
