package unnamed;

public final class CodecHolder {
    public static final jic FIRST_CODEC;
    public static final jic SECOND_CODEC;

    static {
        SettingsSectionContent settingsSectionContent = new SettingsSectionContent();
        FIRST_CODEC = new jic(468872253, settingsSectionContent, false);
        LayoutContentLambda2 layoutContentLambda2 = new LayoutContentLambda2(0);
        SECOND_CODEC = new jic(-1197972080, layoutContentLambda2, false);
    }
}
