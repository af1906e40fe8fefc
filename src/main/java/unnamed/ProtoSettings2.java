/*
 * Lite protobuf message with name, label, state, user preferences, a length limit, an app token
 * and nested language, token and extras messages. dispatch answers the runtime's numbered
 * requests, and its message info, builder and default requests all use the single default instance
 * the static block creates and registers.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessageLite3 implements Stateful {
    private static final ProtoSettings2 defaultInstance;
    private int bitField0_;
    private String name_ = "";
    private String label_ = "";
    /**
     * Non-string fields start with state 1 and maxLength -1; message fields start null.
     */
    private int state_ = 1;
    private PreferencesMessage user_;
    private int maxLength_ = -1;
    private String appToken_ = "";
    private LanguageConfig languages_;
    private TokenInfoMessage tokenInfo_;
    private ExtrasMessage constraints_;

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageLite3 other) {
        // Any code other than 1, 3, 4, 5 and 6 returns null.
        switch(methodToInvoke) {
            case 1: {
                return Byte.valueOf((byte) 1);
            }
            case 3: {
                Object[] objects = new Object[]{"", "", "", "", ProtoFieldVerifier.instance, "", "", "", "", "", ""};
                return new RawMessageInfo2(ProtoSettings2.defaultInstance, "", objects);
            }
            case 4: {
                return new ProtoSettings2();
            }
            case 5: {
                return new ProtoSettingsBuilder(ProtoSettings2.defaultInstance);
            }
            case 6: {
                return ProtoSettings2.defaultInstance;
            }
        }

        return null;
    }

    static {
        defaultInstance = new ProtoSettings2();
        GeneratedMessageLite3.registerDefaultInstance(ProtoSettings2.class, ProtoSettings2.defaultInstance);
    }
}
