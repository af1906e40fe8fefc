package unnamed;

public final class TextFloatMessage extends hs00 implements lt00 {
    private static final TextFloatMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String text_ = "";
    private float value_;

    static {
        TextFloatMessage textFloatMessage = new TextFloatMessage();
        DEFAULT_INSTANCE = textFloatMessage;
        hs00.k(TextFloatMessage.class, textFloatMessage);
    }

    @Override
    public final Object o(int method, hs00 arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextFloatMessage();
            case 4:
                return new he00(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
