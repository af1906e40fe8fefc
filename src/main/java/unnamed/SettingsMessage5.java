/*
 * Protobuf-lite message type. One default instance is registered when the class loads, and
 * dynamicMethod dispatches on the MethodToInvoke ordinal. The cases read or store the memoized
 * initialization byte, build the message info from the field objects, or return a fresh instance,
 * an sp00 builder or the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SettingsMessage5 zbb = new SettingsMessage5();
    private int zbd;
    private int zbf;
    private int zbg;
    private vp00 zbj;
    private yo00 zbl;
    private vo00 zbm;
    /**
     * Starts at 2 and is returned by the ordinal-0 case until the default case overwrites it.
     */
    private byte zbo = 2;
    private gr00 zbe = gr00.b;
    private String zbh = "";
    private os00 zbi = st00.d;
    /**
     * zbk and zbn start out pointing at the same list object as zbi.
     */
    private os00 zbk = zbi;
    private os00 zbn = zbk;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage5.class, zbb);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object newVersion, Object arg1) {
        // Adding 1 and then subtracting it leaves the switch matching the raw ordinal.
        int value = methodToInvoke.ordinal() + 1;
        switch (value - 1) {
            case 0:
                return zbo;
            case 2:
                Object[] objects = new Object[]{
                        "", "", "", "", so00.class, "", "", rp00.class, "", "", "",
                        pp00.class, "", ""
                };
                return newMessageInfo(zbb, "", objects);
            case 3:
                return new SettingsMessage5();
            case 4:
                return new sp00(zbb);
            case 5:
                return zbb;
            default:
                // Stores 0 when newVersion is null and 1 otherwise, then returns null.
                zbo = newVersion == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
