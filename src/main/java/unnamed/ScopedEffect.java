package unnamed;

/**
 * Captures the render arguments, so ITextStyle.render can be re-run given only a composer.
 */
public final class ScopedEffect implements BiParamCallback {
    public final ThunkCallback $style;
    public final ThunkCallback $content;
    public final ComposeOptions $header;
    public final ThunkCallback $isLoading;
    public final ThunkCallback $isTitle;
    public final String $title;

    public ScopedEffect(String title, ComposeOptions header, ThunkCallback style, ThunkCallback isLoading, ThunkCallback content, ThunkCallback isTitle, int flags) {
        this.$title = title;
        this.$header = header;
        this.$style = style;
        this.$isLoading = isLoading;
        this.$content = content;
        this.$isTitle = isTitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a ComposeContext, or the cast throws.
        ComposeContext composer = (ComposeContext) obj;
        int changed = ChangedFlags.update(196609);
        ITextStyle.render(this.$title, this.$header, this.$style, this.$isLoading, this.$content, this.$isTitle, composer, changed);
        return UnitValue.UNIT;
    }
}
