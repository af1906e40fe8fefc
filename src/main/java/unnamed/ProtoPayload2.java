/*
 * Protobuf-lite message type with two strings, a nested message and a presence bit field. The
 * runtime drives it through dynamicMethod, which creates instances, builders and message info, and
 * reads or stores the memoized initialization byte. The static block registers the shared default
 * instance when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoPayload2 extends GeneratedMessageLite implements Stateful {
    private static final ProtoPayload2 defaultInstance;
    private int bitField0_;
    private ProtoLiteMessage nestedMessage_;
    private byte isInitialized;
    private String firstString_;
    private String secondString_;

    public ProtoPayload2() {
        // Starts at 2, a value distinct from the 0 and 1 that dynamicMethod stores.
        this.isInitialized = 2;
        this.firstString_ = "";
        this.secondString_ = "";
    }

    @Override
    public final Object dynamicMethod(final int methodId, final GeneratedMessageLite argument) {
        // Ids are shifted down by one before dispatch. For example, id 1 returns the memoized byte
        // and id 6 the default instance. Any unlisted id, such as 2, stores 1 or 0 depending on
        // whether argument is non-null.
        switch (methodId - 1) {
            default: {
                byte isInitialized = 0;
                if (argument != null) {
                    isInitialized = 1;
                }
                this.isInitialized = isInitialized;
                return null;
            }
            case 4: {
                return new ProtoPayloadBuilder(ProtoPayload2.defaultInstance);
            }
            case 3: {
                return new ProtoPayload2();
            }
            case 2: {
                final Object[] objects = {"", "", "", ""};
                return newMessageInfo(ProtoPayload2.defaultInstance, "", objects);
            }
            case 5: {
                return ProtoPayload2.defaultInstance;
            }
            case 0: {
                return this.isInitialized;
            }
        }
    }

    static {
        // Assigns and registers the default instance in one step, so the builder case and case 5
        // see the same object.
        GeneratedMessageLite.registerDefaultInstance(ProtoPayload2.class, defaultInstance = new ProtoPayload2());
    }
}
