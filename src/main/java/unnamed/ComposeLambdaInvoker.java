package unnamed;

public final class ComposeLambdaInvoker implements pbh {
    public final long backgroundColor;
    public final pbh center;
    public final long contentColor;
    public final int count;
    public final pbh leading;
    public final jic modifier;
    public final jic shape;
    public final DelegateValue style;
    public final Modifier4 textStyle;
    public final pbh trailing;

    public ComposeLambdaInvoker(Modifier4 textStyle, pbh center, pbh leading, pbh trailing, jic shape, int count, long backgroundColor, long contentColor, DelegateValue style, jic modifier, int changed) {
        this.textStyle = textStyle;
        this.center = center;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.count = count;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.style = style;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Number) obj2).intValue();
        p4s.a(this.textStyle, this.center, this.leading, this.trailing, this.shape, this.count, this.backgroundColor, this.contentColor, this.style, this.modifier, composer, Bits.b(805330945));
        return UnitValue.UNIT;
    }
}
