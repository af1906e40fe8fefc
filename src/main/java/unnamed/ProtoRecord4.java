/*
 * Message class holding a kind number and a string value, with one shared default instance
 * registered when the class loads. dispatchMethod answers numbered requests from the base class,
 * and getKindValue turns the stored kind into a 1-based code.
 */
package unnamed;

public final class ProtoRecord4 extends GeneratedMessageBase implements ConfigurableBase {
    private static final ProtoRecord4 DEFAULT_INSTANCE;
    private int bitField0;
    private int kind;
    private String value;

    static {
        ProtoRecord4 defaultInstance = new ProtoRecord4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord4.class, defaultInstance);
    }

    public ProtoRecord4() {
        String emptyValue = "";
        this.value = emptyValue;
    }

    public static ProtoRecord4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int methodToDispatch, GeneratedMessageBase arg) {
        byte initializedFlag;
        switch (methodToDispatch - 1) {
            case 0:
                initializedFlag = 1;
                return initializedFlag;
            case 1:
            default:
                return null;
            case 2:
                Object[] fieldInfo = {"", "", ValueKind.KIND, ""};
                ProtoRecord4 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", fieldInfo);
            case 3:
                return new ProtoRecord4();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getValue() {
        return value;
    }

    /**
     * Maps kind 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5. Any other stored value gives 0, which
     * the last line turns into 1. Example: kind 3 returns 4, and kind 9 returns 1.
     */
    public final int getKindValue() {
        int index;
        int kindIndex = this.kind;
        if (kindIndex != 0) {
            if (kindIndex == 1) {
                int i = 2;
                index = i;
            } else if (kindIndex != 2) {
                if (kindIndex != 3) {
                    if (kindIndex != 4) {
                        index = 0;
                    } else {
                        index = 5;
                    }
                } else {
                    index = 4;
                }
            } else {
                index = 3;
            }
        } else {
            index = 1;
        }
        return index != 0 ? index : 1;
    }
}
