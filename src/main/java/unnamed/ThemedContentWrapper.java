package unnamed;

/**
 * Holds the ActionRow arguments so the row can be composed later from a composer and flags pair.
 */
public final class ThemedContentWrapper implements TwoParamCallback {
    public final RowColors colors;
    public final TwoParamCallback content;
    public final int defaultBits;
    public final TwoParamCallback trailing;
    public final int changedBits;
    public final ThunkCallback onClick;
    public final float padding;
    public final String text;
    public final Modifier4 shape;

    public ThemedContentWrapper(String string, ThunkCallback thunkCallback, Modifier4 modifier4, float f, TwoParamCallback contentCallback, TwoParamCallback trailingCallback, RowColors rowColors, int i, int i2) {
        this.text = string;
        this.onClick = thunkCallback;
        this.shape = modifier4;
        this.padding = f;
        this.content = contentCallback;
        this.trailing = trailingCallback;
        this.colors = rowColors;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Forces bit 0 of the changed flags before updateFlags; defaultBits pass through
        // unchanged.
        IconButtonFactory.ActionRow(this.text, this.onClick, this.shape, this.padding, this.content, this.trailing, this.colors, composer, Bits.updateFlags(1 | this.changedBits), this.defaultBits);
        return UnitValue.UNIT;
    }
}
