/*
 * Protobuf lite message holding two bit fields, a repeated items list, a float scale and a
 * memoized initialization byte. dynamicMethod dispatches the generated-message operations by the
 * ordinal of MethodToInvoke. The static block registers a shared default instance with
 * GeneratedMessageLite.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto5 extends GeneratedMessageLite implements Stateful {
    private static final SettingsProto5 DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;
    private Internal.ProtobufList items;
    private float scale;
    private byte memoizedIsInitialized;

    public SettingsProto5() {
        // Starts at 2, a value distinct from the 0 and 1 that dynamicMethod stores; items starts
        // as the shared empty list.
        this.memoizedIsInitialized = 2;
        this.items = ProtoListImpl.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object extensionRegistryLite, Object arg1) {
        // n equals the ordinal. For 0 it returns the memoized byte, for 2 message info, for 3 a
        // new empty message, for 4 a Wrapper around the default instance, and for 5 the default
        // instance itself.
        int o = methodToInvoke.ordinal() + 1;
        int n = o - 1;
        if (n != 0) {
            if (n == 2) {
                Object[] array = {"", "", "", ""};

                return newMessageInfo(SettingsProto5.DEFAULT_INSTANCE,
                        "",
                        array);
            }
            if (n == 3) {
                return new SettingsProto5();
            }
            if (n != 4) {
                if (n == 5) {
                    return SettingsProto5.DEFAULT_INSTANCE;
                }
                byte o2;
                // Every other ordinal ends here: it stores 1 when the second argument is non-null
                // and 0 when it is null, then returns null.
                if (extensionRegistryLite == null) {
                    o2 = 0;
                } else {
                    o2 = 1;
                }
                this.memoizedIsInitialized = o2;
                return null;
            } else {
                return new Wrapper(SettingsProto5.DEFAULT_INSTANCE);
            }
        }
        return this.memoizedIsInitialized;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsProto5.class, DEFAULT_INSTANCE = new SettingsProto5());
    }
}
