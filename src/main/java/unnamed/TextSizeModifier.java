package unnamed;

public final class TextSizeModifier implements bbh {
    public final xbv sizeState;

    public TextSizeModifier(xbv sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object object) {
        fqh layer = (fqh)object;
        layer.getClass();
        layer.b1(ojx.b);
        xbv sizeState = this.sizeState;
        // sizeState is read once for K1 and again for Q1. Both calls see the same value unless it
        // changes in between.
        layer.K1(((Number)sizeState.getValue()).floatValue());
        layer.Q1(((Number)sizeState.getValue()).floatValue());
        return jvx.a;
    }
}
