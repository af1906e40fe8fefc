package unnamed;

/**
 * Restart lambda that calls ShellConfigSectionCard again with the captured modifier, title and
 * callback.
 */
public final class SectionComposable implements Function2 {
    public final UiModifier modifier;
    public final String title;
    public final SingleParamCallback callback;

    public SectionComposable(UiModifier uiModifier, String str, SingleParamCallback singleParamCallback, int i) {
        this.modifier = uiModifier;
        this.title = str;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes updateChangedFlags(1) as the flags. The incoming Integer is only
        // null-checked.
        ShellEchoSheetUI.ShellConfigSectionCard(this.modifier, this.title, this.callback, composer, Bits.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
