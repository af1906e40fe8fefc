package unnamed;

public final class ComposableCallWrapper implements TwoParamCallback {
    public final boolean $hasValue;
    public final UiModifier $modifier;
    public final ComposeLambda $scrollToExpanded;
    public final TwoParamCallback $content;
    public final TwoParamCallback $footer;
    public final int $changed;
    public final int $default;

    public ComposableCallWrapper(boolean hasValue, UiModifier modifier, ComposeLambda scrollToExpanded, TwoParamCallback content, TwoParamCallback footer, int changed, int defaults) {
        this.$hasValue = hasValue;
        this.$modifier = modifier;
        this.$scrollToExpanded = scrollToExpanded;
        this.$content = content;
        this.$footer = footer;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext $composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        int $changed = Bits.updateChangedFlags(this.$changed | 1);
        SettingsComposablesKt.section(this.$hasValue, this.$modifier, this.$scrollToExpanded, this.$content, this.$footer, $composer, $changed, this.$default);
        return UnitValue.UNIT;
    }
}
