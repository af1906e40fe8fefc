package unnamed;

public final class TextLayoutInvoker implements pbh {
    public final int $$changed;
    public final int $$changed1;
    public final int endIndex;
    public final Modifier4 owner;
    public final float scale;
    public final jic style;
    public final int startIndex;

    public TextLayoutInvoker(Modifier4 owner, int startIndex, int endIndex, float scale, jic style, int changed, int changed1) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.scale = scale;
        this.style = style;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pzc composer = (pzc) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is always forced on before normalizing, while $$changed1 is passed through
        // unchanged.
        int flags = Bits.normalizeFlags(this.$$changed | 1);
        SettingsAppearanceActivityKt.render(this.owner, this.startIndex, this.endIndex, this.scale, this.style, composer, flags, this.$$changed1);
        return UnitValue.UNIT;
    }
}
