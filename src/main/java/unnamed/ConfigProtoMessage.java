/*
 * Defines a small generated-style message with one shared default instance, which the static block
 * creates and registers with va20. q answers the base class's requests by number: 1 returns the
 * initialized flag, 3 the message info, 4 a new empty message, 5 a builder and 6 the default
 * instance. Any other number gets null.
 */
package unnamed;

public final class ConfigProtoMessage extends va20 implements gi20 {
    private static final ConfigProtoMessage DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzg;
    /**
     * zzf starts at 100 rather than 0, so new and default instances both hold 100 there until it
     * is set.
     */
    private int zzf = 100;

    @Override
    public final Object q(int i, va20 generatedMessageBase) {
        // Subtracting one maps request 1 to 0; for example, i = 5 gives 4 and returns a builder.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigProtoMessage();
            }
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, "", ""});
        }
        return (byte) 1;
    }

    static {
        ConfigProtoMessage instance = new ConfigProtoMessage();
        DEFAULT_INSTANCE = instance;
        va20.m(ConfigProtoMessage.class, instance);
    }
}
