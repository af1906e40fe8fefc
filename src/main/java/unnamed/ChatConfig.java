/*
 * Message class whose default instance is registered with va20 when the class loads. q answers
 * requests by number, returning a byte 1, a schema object, a new instance, a builder or the
 * default.
 */
package unnamed;

// Instance field names are resolved by reflection from the message schema.
public final class ChatConfig extends va20 implements gi20 {
    private static final ChatConfig DEFAULT_INSTANCE = new ChatConfig();
    private int zzd;
    private oe20 zzj;
    private uu20 zzl;
    private String zze = "";
    private q420 zzf = q420.b;
    private int zzg = 10;
    private float zzh = 0.5F;
    private float zzi = 0.05F;
    private int zzk = 1;
    private int zzm = 320;
    private int zzn = 4;
    private int zzo = 2;

    static {
        va20.m(ChatConfig.class, DEFAULT_INSTANCE);
    }

    public static es20 newBuilder() {
        return (es20) DEFAULT_INSTANCE.e();
    }

    public static void setSilenceConfig(ChatConfig config, oe20 silenceConfig) {
        config.zzj = silenceConfig;
        // Records presence in bit 0x20 of zzd; no null check is made here, unlike setAudioFormat.
        config.zzd |= 0x20;
    }

    public static void setAudioFormat(ChatConfig config, q420 audioFormat) {
        // getClass() throws NullPointerException on a null format before zzd or zzf change.
        audioFormat.getClass();
        config.zzd |= 2;
        config.zzf = audioFormat;
    }

    @Override
    public final Object q(int i, va20 message) {
        // Dispatches on i - 1, so i = 1 maps to case 0. i = 2 and any value past 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ek20(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ChatConfig();
            case 4:
                return new es20(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
