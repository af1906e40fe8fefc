package unnamed;

public final class SettingsMessage5 extends hs00 implements lt00 {
    private static final SettingsMessage5 zbb = new SettingsMessage5();
    private int zbd;
    private int zbf;
    private int zbg;
    private vp00 zbj;
    private yo00 zbl;
    private vo00 zbm;
    private byte zbo = 2;
    private gr00 zbe = gr00.b;
    private String zbh = "";
    private os00 zbi = st00.d;
    private os00 zbk = zbi;
    private os00 zbn = zbk;

    static {
        hs00.k(SettingsMessage5.class, zbb);
    }

    @Override
    public final Object o(int value, hs00 newVersion) {
        switch (value - 1) {
            case 0:
                return zbo;
            case 2:
                Object[] objects = new Object[]{
                        "", "", "", "", so00.class, "", "", rp00.class, "", "", "",
                        pp00.class, "", ""
                };
                return new tt00(zbb, "", objects);
            case 3:
                return new SettingsMessage5();
            case 4:
                return new sp00(zbb);
            case 5:
                return zbb;
            default:
                zbo = newVersion == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
