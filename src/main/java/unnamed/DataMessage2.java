/*
 * Protobuf-lite message whose dynamicMethod answers the runtime's requests by MethodToInvoke
 * ordinal. It returns the memoized initialization flag, the message info, a new instance, a
 * builder or the shared default instance, and any other request stores the flag.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DataMessage2 extends GeneratedMessageLite implements Stateful
{
    /**
     * Shared default instance, registered in the static block so the runtime can find it by class.
     */
    private static final DataMessage2 zbb = new DataMessage2();
    // Field names are resolved by name through the message info.
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    private int zbh;
    private float zbi;
    private NestedMessage zbj;
    /**
     * Starts at 2, which differs from the 0 and 1 the default branch stores.
     */
    private byte zbk = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(DataMessage2.class, zbb);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object other, Object arg1) {
        // Adding one and then subtracting it leaves the switch keyed on the plain ordinal.
        int methodId = methodToInvoke.ordinal() + 1;
        switch (methodId - 1)
        {
            case 0:
                return zbk;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return newMessageInfo(
                    DataMessage2.zbb,
                    "",
                    objects
                );
            case 3:
                return new DataMessage2();
            case 4:
                return new ExtendedSessionHandle(DataMessage2.zbb);
            case 5:
                return DataMessage2.zbb;
            default:
                // Stores 0 when other is null and 1 otherwise, then returns null.
                zbk = other == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
