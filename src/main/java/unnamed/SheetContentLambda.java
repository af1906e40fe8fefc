package unnamed;

/**
 * Holds the arguments of one SheetContent.render call so it can be replayed with a new composer.
 */
public final class SheetContentLambda implements pbh {
    public final Arrangements.Horizontal shape;
    public final BorderStyle border;
    public final SheetColors colors;
    public final SingleParamCallback content;
    public final ContentModifier modifier;
    public final RangeSplitter.EqualRangeSplitter params;
    public final b4p density;
    public final int extraFlags;
    public final boolean enabled;
    public final float alpha;
    public final int flags;
    public final Modifier4 state;

    public SheetContentLambda(RangeSplitter.EqualRangeSplitter params, Modifier4 state, SheetColors colors, b4p density, float alpha, Arrangements.Horizontal shape, BorderStyle border, boolean enabled, ContentModifier modifier, SingleParamCallback content, int flags, int extraFlags) {
        this.params = params;
        this.state = state;
        this.colors = colors;
        this.density = density;
        this.alpha = alpha;
        this.shape = shape;
        this.border = border;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        pzc composer = (pzc) obj;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set on the stored flags before updateChangedFlags. The changedArg value
        // is only cast to Integer and otherwise ignored. extraFlags passes through unchanged.
        int changedFlags = Bits.updateChangedFlags(this.flags | 1);
        SheetContent.render(this.params, this.state, this.colors, this.density, this.alpha, this.shape, this.border, this.enabled, this.modifier, this.content, composer, changedFlags, this.extraFlags);
        return UnitValue.UNIT;
    }
}
