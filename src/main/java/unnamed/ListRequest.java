/*
 * Protobuf-lite message whose default instance is registered when the class loads. o dispatches on
 * a method number, and getItems exposes the zbl field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Instance field names are resolved by reflection from the message schema.
public final class ListRequest extends es00 {
    private static final ListRequest DEFAULT_INSTANCE = new ListRequest();
    private int zbe;
    private int zbf;
    private int zbg;
    private gxz zbh;
    private int zbj;
    private int zbk;
    private kxz zbm;
    private long zbp;
    private byte memoizedIsInitialized = 2;
    private String zbi = "";
    private os00 zbl = st00.d;
    private String zbn = "";
    /**
     * Field initializers run in order, so zbo receives the same object just assigned to zbl.
     */
    private os00 zbo = zbl;

    static {
        GeneratedMessageLite.registerDefaultInstance(ListRequest.class, DEFAULT_INSTANCE);
    }

    public static ListRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object o(int i, GeneratedMessageLite message) {
        // Maps i - 1 to cases: o(1, x) returns the stored initialization byte, and i = 4 returns a
        // new instance. Numbers without a case fall to default, e.g. o(2, null) stores 0 and o(2,
        // m) stores 1, both returning null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", wxz.class, "", "", "", ""});
            case 3:
                return new ListRequest();
            case 4:
                return new xxz(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final os00 getItems() {
        // Returns the field object itself, so changes to it are seen by this message.
        return this.zbl;
    }
}
