/*
 * Generated-style message class with one shared default instance, registered when the class loads.
 * dynamicMethod dispatches on an operation number.
 */
package unnamed;

public final class SettingsProto3 extends GeneratedMessageBase implements ConfigurableBase {

    private static final SettingsProto3 DEFAULT_INSTANCE = new SettingsProto3();

    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private boolean zzf;
    private int zzg;
    private boolean zzj;
    private int zzm;
    private int zzn;
    private boolean zzo;
    /**
     * Non-zero defaults: zze starts at -1, and zzk and zzl start true. The other fields use Java
     * defaults.
     */
    private int zze = -1;
    private ByteString zzh = ByteString.b;
    private String zzi = "";
    private boolean zzk = true;
    private boolean zzl = true;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsProto3.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageBase
    public Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Cases are shifted by one: operation 1 returns 1, 3 returns the schema info, 4 a new
        // instance, 5 a builder and 6 the default instance. Operations 2 and 7, and any unlisted
        // number, return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            default:
                return null;
            case 2:
                ZeroToTwoChecker zeroToTwoChecker = ZeroToTwoChecker.INSTANCE;
                // The checker objects passed among the entries validate enum-like field values
                // during parsing.
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", FieldInfoHolder.INSTANCE, "", "", "", "", "", "", zeroToTwoChecker, "", zeroToTwoChecker, ""});
            case 3:
                return new SettingsProto3();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
